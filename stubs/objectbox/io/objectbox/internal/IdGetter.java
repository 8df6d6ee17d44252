// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
