/*
 * Empty public class in this package that declares no members or state.
 */
package com.briratia.hau.smarthome.profile;

public class DataBindingInfo {
}
