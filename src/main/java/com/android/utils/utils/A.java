/*
 * A package-private base class whose only member is a private method that prints its message.
 */
package com.android.utils.utils;

class A {

    private void printlnA(String message){
        System.out.println(message);
    }
}
