/*
 * Empty marker interface that declares no methods.
 */
package com.d.f.model.convert;

public interface RegistrationRequestTag {
}
