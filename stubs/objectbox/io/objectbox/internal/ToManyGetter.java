// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox.internal;

import java.io.Serializable;
import java.util.List;

/** The 2.x shape (one type parameter), which is what the app's generated ProductTypeModel_ implements. */
public interface ToManyGetter<SOURCE> extends Serializable {
    <TARGET> List<TARGET> getToMany(SOURCE object);
}
