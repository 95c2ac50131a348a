/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.quamerel.daycountdownreminder.services;

public final class MyService$$ExternalSyntheticApiModelOutline1 {
}
