/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.miretia.hotaiandroidappsharelib.model

class MyClass
