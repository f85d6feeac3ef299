/*
 * Exposes a single compile-time Environment constant, set to PROD.
 */
package com.d.f.model.convert;

import com.d.f.model.Environment;

public class Config {

    public static final Environment environment = Environment.PROD;
}
