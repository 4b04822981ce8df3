/*
 * Stand-in for Google's User Messaging Platform (its SDK isn't served here): an error of the consent
 * flow. The stand-in never reports one.
 */
package com.google.android.ump;

public class FormError {}
