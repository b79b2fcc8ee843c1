package com.cyrinix.g2.ledong2;

/**
 * Adds nothing; all behaviour comes from com.cyrinix.g2.ledong.g2.
 */
public class g2 extends com.cyrinix.g2.ledong.g2 {

}
