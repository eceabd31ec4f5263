/*
 * Hook GameWorld calls on each loss, letting the platform layer handle interstitials.
 */
package com.priberel.kidoncrack;

public interface ActionResolver {
    public void showOrLoadInterstital();
}
