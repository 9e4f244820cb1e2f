/*
 * Declares an empty public class with no fields or methods.
 */
package com.solrito.dennpro;

public class DataBindingTriggerClass {
}
