package io.peldatia.android.type;

/**
 * The schema's SKU status enum; the generated operations read it with valueOf and write its name.
 */
public enum SKUstatus {
    ACTIVE,
    INACTIVE
}
