/*
 * Lets Parcels.unwrap get the object that a Parcelable wrapper carries.
 */
package com.calbeza.notabene;

public interface ParcelWrapper<T> {

    T getTarget();

}
