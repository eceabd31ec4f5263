/*
 * Loads five numbered voice clips, a ball sound and intro music into static fields. Load must run
 * before PlayRandomSound, which otherwise finds empty slots.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

public class Sounds {

    public static Sound[] sounds = new Sound[5];
    public static Sound ball;
    public static Music intro;

    public static void Load()
    {
        for (int i = 0; i < 5; i++)
        {
            sounds[i] = Gdx.audio.newSound(Gdx.files.internal("sounds/ya" + (i + 1) + ".mp3"));
        }
        ball = Gdx.audio.newSound(Gdx.files.internal("sounds/ball.wav"));
        intro = Gdx.audio.newMusic(Gdx.files.internal("sounds/intro.mp3"));
    }

    public static void PlayRandomSound()
    {
        // random(0, 4) includes both ends, so any of the five clips can play.
        sounds[MathUtils.random(0, 4)].play();
    }

}
