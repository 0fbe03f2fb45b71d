package io.peldatia.android.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars, as the generated operations name them.
 */
public enum CustomType implements ScalarType {
    ID {
        public String typeName() {
            return "ID";
        }

        public Class javaType() {
            return String.class;
        }
    }
}
