/*
 * Maps UnlockVideo objects to and from the UnlockVideo SQLite table for DBFlow, supplying the
 * table's SQL and binding id and videoId to statement placeholders in column order. The
 * auto-increment saver uses exists, getAutoIncrementingId and updateAutoIncrement to choose insert
 * or update and to store the new id. loadFromCursor rebuilds an entity from a row.
 */
package app.data.entity;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 解锁视频
 */
public final class UnlockVideoAdapter extends ModelAdapter<UnlockVideo> {
    public static final Property<Integer> idColumn = new Property(UnlockVideo.class, "id");

    public static final Property<Long> videoIdColumn = new Property(UnlockVideo.class, "videoId");

    /**
     * Both columns appear in table order, which matches the create and compiled insert SQL.
     */
    public static final IProperty[] allColumns = new IProperty[]{idColumn, videoIdColumn};



    public UnlockVideoAdapter(DatabaseDefinition database) {
        super(database);
    }




    @Override
    public final void loadFromCursor(FlowCursor rc, UnlockVideo outEntity) {
        // A missing or null column falls back to a default, so id and videoId read as 0 for such a
        // row.
        outEntity.setId(rc.getIntOrDefault("id"));
        outEntity.setVideoId(rc.getLongOrDefault("videoId"));
    }

    @Override
    public final ModelSaver<UnlockVideo> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Number getAutoIncrementingId(UnlockVideo entity) {
        // Returns the row key, where an id of 0 marks an entity that has not been inserted yet.
        return entity.getId();
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqlStatement, UnlockVideo entity) {
        // Parameters follow getUpdateStatementQuery: 1 and 2 fill the SET list and 3 is the WHERE
        // key, so id is bound twice.
        sqlStatement.bindLong(1,entity.getId());
        sqlStatement.bindLong(2,entity.getVideoId());
        sqlStatement.bindLong(3,entity.getId());
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UnlockVideo` SET `id`=?,`videoId`=? WHERE `id`=?";
    }

    @Override
    public final UnlockVideo newInstance() {
        return new UnlockVideo();
    }

    @Override
    public final boolean exists(UnlockVideo entity, DatabaseWrapper wrapper) {
        boolean result = false;
        // An id of 0 or less skips the count query and reports false, so saving such an entity
        // inserts a new row.
        if (entity.getId() > 0) {
            result = SQLite.selectCountOf().from(UnlockVideo.class).where(getPrimaryConditionClause(entity)).hasData(wrapper);
        }
        return result;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement bindStatement, UnlockVideo entity) {
        bindStatement.bindLong(1,entity.getId());
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement bindStatement, UnlockVideo entity, int positionStart) {
        // Placeholders are 1-based: a positionStart of 0 binds videoId at 1 for the insert without
        // id, and a positionStart of 1 binds it at 2 after id.
        int index = positionStart + 1;
        bindStatement.bindLong(index,entity.getVideoId());
    }

    @Override
    public final void updateAutoIncrement(UnlockVideo entity, Number rowId) {
        // The row id arrives as a Number and is narrowed to int to fit the id field.
        entity.setId(rowId.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UnlockVideo entity) {
        OperatorGroup query = OperatorGroup.clause();
        // id is the only key column, so this one condition drives exists and matches the WHERE
        // used by update and delete.
        query.and(idColumn.eq(entity.getId()));
        return query;
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, UnlockVideo entity) {
        // Binds id first, then the rest from index 2, matching the column order of
        // getCompiledStatementQuery.
        statement.bindLong(1,entity.getId());
        bindToInsertValues(statement,entity,1);
    }

    @Override
    public final Class<UnlockVideo> getModelClass() {
        return UnlockVideo.class;
    }

    @Override
    public final String getTableName() {
        return "`UnlockVideo`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UnlockVideo`(`id`,`videoId`) VALUES (?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `UnlockVideo`(`videoId`) VALUES (?)";
    }

    @Override
    public final String getCreationQuery() {
        // With AUTOINCREMENT, SQLite assigns id on insert, and updateAutoIncrement then copies
        // that value into the entity.
        return "CREATE TABLE IF NOT EXISTS `UnlockVideo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `videoId` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UnlockVideo` WHERE `id`=?";
    }
}
