/*
 * Holds an empty main method; running it does nothing.
 */
package com.lorrerel.utils;

public class Test {

    public static void main(String[] args) {
    }
}
