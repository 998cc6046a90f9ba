/*
 * Empty public class, declaring no fields or methods of its own.
 */
package com.briratia.hau.smarthome.home;

public class DataBindingInfo {
}
