/*
 * Builds a rag-doll figure in a Box2D world and hangs it by a rope from a bar that slides left and
 * right. The constructor creates only the head and then the bar, and the bar's setup ties the
 * rope, so the head exists before Leaga needs it. Each Update moves the bar one step, reversing
 * and speeding up at the edges, and the rope drags the head along. Dezleaga and Leaga cut and
 * re-tie that rope through the shared field left. The torso, arm and leg builders wire their parts
 * to the field body, so the torso must exist before those joints are made.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

public class Human  {


    /**
     * Circle body that the rope holds up.
     */
    Body head;
    public Body box;
   /**
    * Rope joint from bar to head, or null once cut.
    */
   public RopeJoint left;
   public RopeJoint right;
    Body leftArm;
    Body rightArm;
    Body leftFoot;
    Body rightFoot;
    Body body;

    /**
     * Either 1 or -1; flipped at each edge to send the bar the other way.
     */
    private int Direction = 1;
    /**
     * Horizontal step of the bar per Update call, in world units; starts at 0.01 and grows at each
     * bounce.
     */
    private float Speed = 0.01f;



    public Human(World world)
    {
        // The head comes first because AddBox ties the rope to it.
        AddHead(world);
        AddBox(world);
    }

    /**
     * Cuts the rope made by Leaga, if there is one; Leaga can attach a new one afterwards.
     */
    public void Dezleaga(World world)
    {
        // Box2D crashes on a joint destroyed twice, so a cut rope is forgotten.
        if(left != null)
            world.destroyJoint(left);
        left = null;
    }

    public void Leaga(World world)
    {
        // One rope at a time, or Dezleaga would cut only the newest.
        if(left != null)
            return;
        RopeJointDef jdef = new RopeJointDef();
        jdef.bodyA = box;
        jdef.bodyB = head;
        // The rope limits the distance between the two body centres to 0.4; the head starts 4.3
        // below the bar, so the joint pulls it up to that length.
        jdef.maxLength = 0.4f;
        jdef.collideConnected = false;
        jdef.localAnchorA.set(0.0f,0.0f);
        jdef.localAnchorB.set(0,0);
        left = (RopeJoint) world.createJoint(jdef);
        // A new joint does not wake a head that lies asleep on the ground, and a sleeping head
        // ignores the rope.
        head.setAwake(true);
    }

    public void ResetSpeed()
    {
        // Only the step goes back to its start value; the current direction is kept.
        Speed = 0.01f;
    }

    /**
     * Steps the bar sideways by Speed and turns it round at the edges. With x = 4.77, Speed 0.01
     * and Direction 1, newx is 4.78, past 4.775, so Direction becomes -1, Speed 0.011 and the bar
     * stays put this call; the next call moves it to 4.759. Speed grows by 0.001 per bounce only
     * while below 0.05, so it tops out near 0.05.
     */
    public void Update()
    {

        float x = box.getTransform().getPosition().x;
        float y = box.getTransform().getPosition().y;
        float angle = box.getTransform().getRotation();

        // bounce at the edges and speed up a little each time
        float newx = x + (Speed*Direction);
        if (newx >= 4.775f || newx <= 0.025f)
        {
            Direction = -Direction;
            if(Speed < 0.05f)
                Speed += 0.001f;

        }else
        {
            x += (Speed*Direction);
            // The bar is static, so it is moved by setting its transform directly, keeping its y
            // and angle.
            box.setTransform(x,y,angle);
        }




    }

    /**
     * Thin upright foot 0.1 wide and 0.6 tall, left of centre; MergeBodyLegs pins it to the torso.
     */
    private void AddLeftFoot(World world)
    {
        BodyDef def = new BodyDef();
        def.position.set(2.4f,4f);
        def.type = BodyDef.BodyType.DynamicBody;
        FixtureDef fdef = new FixtureDef();

        fdef.density = 1f;
        fdef.restitution = 0.5f;
        fdef.friction = 0.9f;

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.05f,0.3f);
        fdef.shape = shape;

        leftFoot = world.createBody(def);
        leftFoot.createFixture(fdef);
    }
    private void AddRightFoot(World world)
    {
        BodyDef def = new BodyDef();
        def.position.set(2.7f,4f);
        def.type = BodyDef.BodyType.DynamicBody;
        FixtureDef fdef = new FixtureDef();

        fdef.density = 1f;
        fdef.restitution = 0.5f;
        fdef.friction = 0.9f;

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.05f,0.3f);
        fdef.shape = shape;

        rightFoot = world.createBody(def);
        rightFoot.createFixture(fdef);
    }

    /**
     * The bar is a static sensor, so it reports contacts but nothing collides with it, and its
     * density has no effect.
     */
    private void AddBox(World world)
    {
        BodyDef def = new BodyDef();
        def.position.set(2.5f,7.4f);
        def.type = BodyDef.BodyType.StaticBody;
        FixtureDef fdef = new FixtureDef();

        fdef.density = 1f;
        fdef.restitution = 0.5f;
        fdef.friction = 0.9f;
        fdef.isSensor = true;

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.3f,0.05f);
        fdef.shape = shape;

        box = world.createBody(def);
        box.createFixture(fdef);

        // Ties the rope as soon as the bar exists, so the figure starts out hanging.
        Leaga(world);
    }
    private void AddBody(World world)
    {
        // body
        BodyDef def = new BodyDef();
        def.position.set(2.56f,3.5f);
        def.type = BodyDef.BodyType.DynamicBody;
        FixtureDef fdef = new FixtureDef();

        fdef.density = 1f;
        fdef.restitution = 0.5f;
        fdef.friction = 0.9f;

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.12f,0.22f);
        fdef.shape = shape;

        body = world.createBody(def);
        body.createFixture(fdef);


    }

    /**
     * One joint def serves both legs; createJoint reads it at call time, so resetting it does not
     * alter the first joint. Each foot's end at (0, -0.3) is pinned to a torso point 0.1 either
     * side of centre at its 0.22 edge.
     */
    private void MergeBodyLegs(World world)
    {
        RevoluteJointDef def = new RevoluteJointDef();
        def.collideConnected = false;

        def.bodyA = body;
        def.bodyB = leftFoot;
        def.localAnchorA.set(-0.1f,0.22f);
        def.localAnchorB.set(0f,-0.3f);
        world.createJoint(def);

        def.bodyA = body;
        def.bodyB = rightFoot;
        def.localAnchorA.set(0.1f,0.22f);
        def.localAnchorB.set(0f,-0.3f);
        world.createJoint(def);
    }

    private void AddHead(World world)
    {
        // head
        BodyDef def = new BodyDef();
        def.position.set(2.56f,3.1f);
        def.type = BodyDef.BodyType.DynamicBody;
        FixtureDef fdef = new FixtureDef();

        fdef.density = 1f;
        fdef.restitution = 0.5f;
        fdef.friction = 0.9f;

        CircleShape shape = new CircleShape();
        shape.setRadius(0.25f);

        fdef.shape = shape;

        head = world.createBody(def);
        head.createFixture(fdef).setUserData("head");
        // Angular damping slows the head's spin as it swings on the rope.
        head.setAngularDamping(2.5f);
    }

    private void AddArms(World world)
    {
        // left hand
        BodyDef def = new BodyDef();
        def.position.set(2.4f,3f);
        def.type = BodyDef.BodyType.DynamicBody;
        FixtureDef fdef = new FixtureDef();

        fdef.density = 1f;
        fdef.restitution = 0.5f;
        fdef.friction = 0.9f;

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.04f,0.2f);
        fdef.shape = shape;

        leftArm = world.createBody(def);
        leftArm.createFixture(fdef).setUserData("head");

        // right hand
        def.position.set(2.7f,3f);
        def.type = BodyDef.BodyType.DynamicBody;


        shape.setAsBox(0.04f,0.2f);
        fdef.shape = shape;

        rightArm = world.createBody(def);
        rightArm.createFixture(fdef).setUserData("head");





        RevoluteJointDef jdef = new RevoluteJointDef();
        jdef.bodyA = body;
        jdef.bodyB = leftArm;
        jdef.collideConnected = false;
        // Each arm's end, 0.15 from its centre, is pinned to the torso 0.2 out to the side and
        // 0.15 from its centre.
        jdef.localAnchorA.set(-0.2f,-0.15f);
        jdef.localAnchorB.set(0.0f,0.15f);
        world.createJoint(jdef);


        jdef.bodyA = body;
        jdef.bodyB = rightArm;
        jdef.collideConnected = false;
        jdef.localAnchorA.set(0.2f,-0.15f);
        jdef.localAnchorB.set(0.0f,0.15f);
        world.createJoint(jdef);

    }


}
