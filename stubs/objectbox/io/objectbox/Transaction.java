// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox;

/** Only a token here: the in-memory store has one lock instead of native transactions. */
public class Transaction {
    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
    }
}
