/*
 * Holds one custom permission name as a constant string.
 */
package com.alnoria.beltato;

public final class Manifest {
    public static final class permission {
        public static final String beltato = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.rok.beltato";
    }
}
