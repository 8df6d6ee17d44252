// Stand-in for ObjectBox on machines where its native library does not load (see pom.xml, profile objectbox-standin).
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the model MyObjectBox declares. build() writes only what the in-memory store uses, read back
 * by BoxStore: per entity its name, id and ID property flags, and its standalone relations
 * (relation id, target entity id).
 */
public class ModelBuilder {
    private final List<EntityBuilder> entities = new ArrayList<>();

    public ModelBuilder() {
    }

    public EntityBuilder entity(String name) {
        EntityBuilder entity = new EntityBuilder(name);
        entities.add(entity);
        return entity;
    }

    /**
     * lastEntityId, lastIndexId and lastRelationId record nothing in this stub, while ObjectBox
     * writes them into its model bytes.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    /**
     * Writes a small DataOutputStream layout for the in-memory BoxStore, not the FlatBuffers model
     * ObjectBox builds, so property names, types, uids and indexes are left out.
     */
    public byte[] build() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(entities.size());
            for (EntityBuilder entity : entities) {
                int idFlags = 0;
                for (PropertyBuilder property : entity.properties) {
                    if ((property.flags & 1) != 0) idFlags = property.flags; // 1 = PropertyFlags.ID
                }
                out.writeUTF(entity.name);
                out.writeInt(entity.id);
                out.writeInt(idFlags);
                out.writeInt(entity.relations.size());
                for (int[] relation : entity.relations) {
                    out.writeInt(relation[0]);
                    out.writeInt(relation[1]);
                }
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        final List<int[]> relations = new ArrayList<>();
        int id;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder();
            properties.add(property);
            return property;
        }

        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId,
                                      long targetEntityUid) {
            relations.add(new int[]{relationId, targetEntityId});
            return this;
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        int flags;

        PropertyBuilder() {
        }

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
