/*
 * Declares an empty class with no fields or methods.
 */
package com.brabelor.sattelitemenu;

public class MainActivity {}
