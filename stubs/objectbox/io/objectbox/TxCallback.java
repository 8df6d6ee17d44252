// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox;

public interface TxCallback<T> {
    void txFinished(T result, Throwable error);
}
