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
 * Table adapter for the `DownloadUser` table.
 */
public final class DownloadUserDao extends ModelAdapter<CollectItem> {
   /**
    * Rows of `DownloadUser` map to CollectItem objects. The entries follow the same column order
    * as the INSERT statements below.
    */
   public static final IProperty[] allColumns;
   public static final Property<Long> dataIdColumn;
   public static final Property<Long> idColumn;
   public static final Property<String> nameColumn;
   public static final Property<String> coverUrlColumn;
   public static final Property<String> audioUrlColumn;
   public static final Property<String> videoUrlColumn;

   public DownloadUserDao(DatabaseDefinition database) {
      super(database);
   }

   @Override
   public final ModelSaver<CollectItem> createSingleModelSaver() {
      return new AutoIncrementModelSaver<>();
   }

   // Reads a row into the entity.
   @Override
   public final void loadFromCursor(FlowCursor cursor, CollectItem model) {
      model.setId(cursor.getLongOrDefault("id"));
      model.setDataId(cursor.getLongOrDefault("dataId"));
      model.setName(cursor.getStringOrDefault("name"));
      model.setVideoUrl(cursor.getStringOrDefault("videoUrl"));
      // The column is spelled `CoverUrl` with a capital C here, in every SQL statement and in the
      // column list. A rename has to change all of them together.
      model.setCoverUrl(cursor.getStringOrDefault("CoverUrl"));
      model.setAudioUrl(cursor.getStringOrDefault("audioUrl"));
   }

   @Override
   public final CollectItem newInstance() {
      return new CollectItem();
   }

   // True when the entity has an id and a row with that id exists.
   @Override
   public final boolean exists(CollectItem model, DatabaseWrapper wrapper) {
      // An id of 0 or less counts as never saved, so the query is skipped and the result is false.
      return model.getId() > 0L && SQLite.selectCountOf().from(CollectItem.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   // Binds the id for the delete statement.
   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, CollectItem model) {
      statement.bindLong(1, model.getId());
   }

   // Binds all columns except the id, starting after the given index.
   @Override
   public final void bindToInsertValues(DatabaseStatement statement, CollectItem model, int startIndex) {
      // Positions follow the column order of getCompiledStatementQuery and getInsertStatementQuery.
      // With startIndex 0 the five values take positions 1 to 5 for getInsertStatementQuery. With
      // startIndex 1 they take positions 2 to 6, after the id.
      statement.bindLong(startIndex + 1, model.getDataId());
      statement.bindStringOrNull(startIndex + 2, model.getName());
      statement.bindStringOrNull(startIndex + 3, model.getVideoUrl());
      statement.bindStringOrNull(startIndex + 4, model.getCoverUrl());
      statement.bindStringOrNull(startIndex + 5, model.getAudioUrl());
   }

   @Override
   public final Number getAutoIncrementingId(CollectItem model) {
      return model.getId();
   }

   // Binds the update statement, with the id again for the WHERE clause.
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, CollectItem model) {
      // getUpdateStatementQuery has seven placeholders: positions 1 to 6 follow the SET order, and
      // 7 is the WHERE id.
      statement.bindLong(1, model.getId());
      statement.bindLong(2, model.getDataId());
      statement.bindStringOrNull(3, model.getName());
      statement.bindStringOrNull(4, model.getVideoUrl());
      statement.bindStringOrNull(5, model.getCoverUrl());
      statement.bindStringOrNull(6, model.getAudioUrl());
      statement.bindLong(7, model.getId());
   }

   @Override
   public final void updateAutoIncrement(CollectItem model, Number id) {
      model.setId(id.longValue());
   }

   // Condition matching the entity's primary key.
   @Override
   public final OperatorGroup getPrimaryConditionClause(CollectItem model) {
      OperatorGroup condition = OperatorGroup.clause();
      condition.and(idColumn.eq(model.getId()));
      return condition;
   }

   @Override
   public final Class<CollectItem> getModelClass() {
      return CollectItem.class;
   }

   // Binds the insert statement that includes the id.
   @Override
   public final void bindToStatement(DatabaseStatement statement, CollectItem model) {
      statement.bindLong(1, model.getId());
      this.bindToInsertValues(statement, model, 1);
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `DownloadUser` SET `id`=?,`dataId`=?,`name`=?,`videoUrl`=?,`CoverUrl`=?,`audioUrl`=? WHERE `id`=?";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `DownloadUser`(`id`,`dataId`,`name`,`videoUrl`,`CoverUrl`,`audioUrl`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // Because `id` is INTEGER PRIMARY KEY AUTOINCREMENT, getInsertStatementQuery can leave it out
      // and SQLite assigns a new id that is never reused.
      return "CREATE TABLE IF NOT EXISTS `DownloadUser`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dataId` INTEGER, `name` TEXT, `videoUrl` TEXT, `CoverUrl` TEXT, `audioUrl` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `DownloadUser` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      return "INSERT INTO `DownloadUser`(`dataId`,`name`,`videoUrl`,`CoverUrl`,`audioUrl`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final String getTableName() {
      return "`DownloadUser`";
   }

   static {
      // The names given here are the same strings used in the SQL above. idColumn builds the
      // primary-key condition in getPrimaryConditionClause.
      idColumn = new Property<>(CollectItem.class, "id");
      dataIdColumn = new Property<>(CollectItem.class, "dataId");
      nameColumn = new Property<>(CollectItem.class, "name");
      videoUrlColumn = new Property<>(CollectItem.class, "videoUrl");
      coverUrlColumn = new Property<>(CollectItem.class, "CoverUrl");
      audioUrlColumn = new Property<>(CollectItem.class, "audioUrl");
      allColumns = new IProperty[]{idColumn, dataIdColumn, nameColumn, videoUrlColumn, coverUrlColumn, audioUrlColumn};
   }
}
