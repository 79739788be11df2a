/*
 * Maps CollectUser objects to and from the CollectUser SQLite table for DBFlow. It supplies the
 * table's SQL for create, insert, update and delete, and binds entity fields to each statement's
 * placeholders in column order. loadFromCursor fills an entity from a query row. The
 * auto-increment saver uses getAutoIncrementingId, exists and updateAutoIncrement to choose
 * between insert and update and to write the new row id back. The static Property columns let
 * queries name these columns in where clauses.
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
 * 收藏用户
 */
public final class CollectUserAdapter extends ModelAdapter<CollectUser> {
    public static final Property<Long> idColumn = new Property<Long>(CollectUser.class, "id");
    public static final Property<Long> dataIdColumn = new Property<Long>(CollectUser.class, "dataId");
    public static final Property<String> nameColumn = new Property<String>(CollectUser.class, "name");
    public static final Property<String> audioUrlColumn = new Property<String>(CollectUser.class, "audioUrl");
    public static final Property<String> videoUrlColumn = new Property<String>(CollectUser.class, "videoUrl");
    /**
     * The column is spelled CoverUrl with a capital C, as in every SQL string and in
     * loadFromCursor, while the Java field is coverUrl.
     */
    public static final Property<String> coverUrlColumn = new Property<String>(CollectUser.class, "CoverUrl");
    public static final Property<Boolean> recommendColumn = new Property<Boolean>(CollectUser.class, "recommend");
    public static final Property<Integer> delayColumn = new Property<Integer>(CollectUser.class, "delay");
    /**
     * Lists all eight columns in table order, which is also the order of the create and compiled
     * insert SQL.
     */
    public static final IProperty[] allColumns = new IProperty[]{idColumn, dataIdColumn, nameColumn, audioUrlColumn, videoUrlColumn, coverUrlColumn, recommendColumn, delayColumn};

    public CollectUserAdapter(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final void loadFromCursor(FlowCursor rc, CollectUser outEntity) {
        // The OrDefault readers fall back to a default value when a column is absent or null, so a
        // row with fewer columns still yields an entity.
        outEntity.setId(rc.getLongOrDefault("id"));
        outEntity.setDataId(rc.getLongOrDefault("dataId"));
        outEntity.setName(rc.getStringOrDefault("name"));
        outEntity.setAudioUrl(rc.getStringOrDefault("audioUrl"));
        outEntity.setVideoUrl(rc.getStringOrDefault("videoUrl"));
        outEntity.setCoverUrl(rc.getStringOrDefault("CoverUrl"));
        // Read by hand: a missing or null recommend column becomes false, and otherwise getBoolean
        // reads the stored 1 or 0.
        int columnIndex = rc.getColumnIndex("recommend");
        if ( columnIndex!= -1 && !rc.isNull(columnIndex)) {
            outEntity.setRecommend(rc.getBoolean(columnIndex));
        } else {
            outEntity.setRecommend(false);
        }
        outEntity.setDelay(rc.getIntOrDefault("delay"));
    }

    @Override
    public final ModelSaver<CollectUser> createSingleModelSaver() {
        // Saves through DBFlow's auto-increment path, which lets the database assign id on insert
        // and passes the new row id to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Number getAutoIncrementingId(CollectUser entity) {
        // Returns the row key, where an id of 0 marks an entity that has not been inserted yet.
        return entity.getId();
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqlStatement, CollectUser entity) {
        // Positions 1 to 8 fill the SET list in column order and 9 is the WHERE key, so id is
        // bound twice; reordering either the binds or the SQL breaks the update.
        sqlStatement.bindLong(1, entity.getId());
        sqlStatement.bindLong(2, entity.getDataId());
        sqlStatement.bindStringOrNull(3, entity.getName());

        sqlStatement.bindStringOrNull(4, entity.getAudioUrl());

        sqlStatement.bindStringOrNull(5, entity.getVideoUrl());

        sqlStatement.bindStringOrNull(6, entity.getCoverUrl());

        sqlStatement.bindLong(7, entity.isRecommend() ? 1L : 0L);

        sqlStatement.bindLong(8, entity.getDelay());

        sqlStatement.bindLong(9, entity.getId());
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CollectUser` SET `id`=?,`dataId`=?,`name`=?,`audioUrl`=?,`videoUrl`=?,`CoverUrl`=?,`recommend`=?,`delay`=? WHERE `id`=?";
    }

    @Override
    public final CollectUser newInstance() {
        return new CollectUser();
    }

    @Override
    public final boolean exists(CollectUser entity, DatabaseWrapper wrapper) {
        boolean result = false;

        // An id of 0 or less cannot match a stored row, so the count query is skipped and false is
        // returned, and a save then inserts.
        if (entity.getId() > 0) {
            result = SQLite.selectCountOf().from(CollectUser.class).where(getPrimaryConditionClause(entity)).hasData(wrapper);
        }

        return result;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement bindStatement, CollectUser entity) {
        bindStatement.bindLong(1, entity.getId());
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement bindStatement, CollectUser entity, int positionStart) {
        // Placeholders are 1-based: a positionStart of 0 binds dataId at 1 to 7 for the insert
        // without id, and a positionStart of 1 binds 2 to 8 after id.
        int index = positionStart + 1;

        bindStatement.bindLong(index, entity.getDataId());

        index++;
        bindStatement.bindStringOrNull(index, entity.getName());

        index++;
        bindStatement.bindStringOrNull(index, entity.getAudioUrl());

        index++;
        bindStatement.bindStringOrNull(index, entity.getVideoUrl());

        index++;
        bindStatement.bindStringOrNull(index, entity.getCoverUrl());

        index++;
        // The boolean is stored as 1 or 0, and loadFromCursor reads it back with getBoolean.
        bindStatement.bindLong(index, entity.isRecommend() ? 1L : 0L);

        index++;
        bindStatement.bindLong(index, entity.getDelay());
    }

    @Override
    public final void updateAutoIncrement(CollectUser entity, Number rowId) {
        // Copies the row id the database assigned, so later update, delete and exists calls
        // address the new row.
        entity.setId(rowId.longValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CollectUser entity) {
        // id alone is the primary key, so exists and the update and delete WHERE clauses all match
        // on that one column.
        OperatorGroup query = OperatorGroup.clause();
        query.and(idColumn.eq(entity.getId()));
        return query;
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, CollectUser entity) {
        // id goes to 1 and bindToInsertValues fills 2 to 8, matching the column order of
        // getCompiledStatementQuery's eight placeholders.
        statement.bindLong(1, entity.getId());
        bindToInsertValues(statement, entity, 1);
    }

    @Override
    public final Class<CollectUser> getModelClass() {
        return CollectUser.class;
    }

    @Override
    public final String getTableName() {
        return "`CollectUser`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CollectUser`(`id`,`dataId`,`name`,`audioUrl`,`videoUrl`,`CoverUrl`,`recommend`,`delay`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so the database assigns it; the seven placeholders match bindToInsertValues
        // started at positionStart 0.
        return "INSERT INTO `CollectUser`(`dataId`,`name`,`audioUrl`,`videoUrl`,`CoverUrl`,`recommend`,`delay`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite hand out increasing ids that are not reused after deletes;
        // updateAutoIncrement copies these ids back.
        return "CREATE TABLE IF NOT EXISTS `CollectUser`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dataId` INTEGER, `name` TEXT, `audioUrl` TEXT, `videoUrl` TEXT, `CoverUrl` TEXT, `recommend` INTEGER, `delay` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CollectUser` WHERE `id`=?";
    }
}
