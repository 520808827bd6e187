/*
 * Sets the common contract for script values: conversion to string, boolean and number, iteration,
 * normalization, and named calls within a scope. It also holds shared constants for undefined,
 * null, the jumps, both booleans and the empty string.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {

    Undefined UNDEFINED = new Undefined();

    NullValue NULL = new NullValue();

    Jump CONTINUE = new Jump("continue");

    Jump BREAK = new Jump("break");

    Jump RETURN = new Jump("return");

    BooleanValue TRUE = new BooleanValue(Boolean.TRUE);

    BooleanValue FALSE = new BooleanValue(Boolean.FALSE);

    StringValue EMPTY_STRING = new StringValue("");

    String asString();

    Boolean asBoolean();

    Double asNumber();

    Iterator iterator();

    ScriptValue normalize();

    ScriptValue call(String name, ScriptScope scope, ArrayList args);

}
