/*
 * One shared constant for pacing interstitials across result views.
 */
package com.privevel.sofa.utils;

public class Limits {
    /**
     * The result view on which the stored count reaches this number asks for an interstitial.
     */
    public static final int LIMIT = 3;
}
