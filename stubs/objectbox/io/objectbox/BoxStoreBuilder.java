// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private File baseDirectory;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
        this.model = model;
    }

    /** Like ObjectBox: the store lives in files/objectbox/objectbox of the given Context. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        try {
            Object app = context.getClass().getMethod("getApplicationContext").invoke(context);
            Object ctx = app != null ? app : context;
            File filesDir = (File) ctx.getClass().getMethod("getFilesDir").invoke(ctx);
            baseDirectory = new File(filesDir, "objectbox");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not an Android Context: " + context, e);
        }
        return this;
    }

    /**
     * The reader limit is ignored in this stub, while ObjectBox applies it to concurrent read
     * transactions.
     */
    public BoxStoreBuilder maxReaders(int maxReaders) {
        return this;
    }

    public BoxStoreBuilder queryAttempts(int queryAttempts) {
        if (queryAttempts < 1) throw new IllegalArgumentException("Query attempts must >= 1");
        return this;
    }

    /**
     * The callback is never stored or called here, while ObjectBox reports failed read transaction
     * attempts to it.
     */
    public BoxStoreBuilder failedReadTxAttemptCallback(TxCallback<?> failedReadTxAttemptCallback) {
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    File storeDirectory() {
        return baseDirectory != null ? new File(baseDirectory, DEFAULT_NAME) : new File(DEFAULT_NAME);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
