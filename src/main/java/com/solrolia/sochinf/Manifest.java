package com.solrolia.sochinf;

/**
 * Permission names are prefixed with this app's package, com.solrolia.sochinf.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.solrolia.sochinf.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE="com.solrolia.sochinf.permission.RECEIVE_ADM_MESSAGE";
    }
}
