/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.drateno.itemlist;

public abstract class AbstractItem {

}
