/*
 * A subclass of A that adds a private method printing b.
 */
package com.android.utils.utils;

class B extends A {
    private void printlnB(){
        System.out.println("b");
    }
}
