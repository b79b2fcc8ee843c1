package com.cyrinix.g2.ledong;

/**
 * The LeDong channels' activity: the base game with nothing added.
 */
public class g2 extends com.cyrinix.g2.g2 {

}
