package app.data.entity;

import c1.x7.z1.z1.c1.x4.c1_2;
import c1.x7.z1.z1.c1.x4.x2_2;
import c1.x7.z1.z1.c1.x4.x3_2;
import c1.x7.z1.z1.z2.z2;
import c1.x7.z1.z1.z6.z4.x4_2;
import c1.x7.z1.z1.z6.z4.x6;

/**
 * 解锁视频
 */
public final class UnlockVideoAdapter extends c1.x7.z1.z1.c1.z6_2<UnlockVideo> {
    public static final c1.x7.z1.z1.z6.z4.c2.z2<Integer> idColumn = new c1.x7.z1.z1.z6.z4.c2.z2(UnlockVideo.class, "id");

    public static final c1.x7.z1.z1.z6.z4.c2.z2<Long> videoIdColumn = new c1.x7.z1.z1.z6.z4.c2.z2(UnlockVideo.class, "videoId");

    public static final c1.x7.z1.z1.z6.z4.c2.z1[] allColumns = new c1.x7.z1.z1.z6.z4.c2.z1[]{idColumn, videoIdColumn};



    public UnlockVideoAdapter(z2 database) {
        super(database);
    }




    @Override
    public final void x6(x3_2 rc, UnlockVideo outEntity) {
        outEntity.setId(rc.z4("id"));
        outEntity.setVideoId(rc.z6("videoId"));
    }

    @Override
    public final c1.x7.z1.z1.z6.c1.z2<UnlockVideo> c4() {
        return new c1.x7.z1.z1.z6.c1.z1<>();
    }

    @Override
    public final Number c8(UnlockVideo entity) {
        return entity.getId();
    }

    @Override
    public final void z2(c1_2 sqlStatement, UnlockVideo entity) {
        // Parameters follow edc3: 1 and 2 fill the SET list and 3 is the WHERE key, so id is bound
        // twice.
        sqlStatement.bindLong(1,entity.getId());
        sqlStatement.bindLong(2,entity.getVideoId());
        sqlStatement.bindLong(3,entity.getId());
    }

    @Override
    public final String edc3() {
        return "UPDATE `UnlockVideo` SET `id`=?,`videoId`=? WHERE `id`=?";
    }

    @Override
    public final UnlockVideo x9() {
        return new UnlockVideo();
    }

    @Override
    public final boolean z6(UnlockVideo entity, x2_2 property) {
        boolean result = false;
        // Ids of 0 or below mean no stored row, so the lookup is skipped and false returned.
        if (entity.getId() > 0) {
            result = x6.z2().z3(UnlockVideo.class).x5(x4(entity)).z5(property);
        }
        return result;
    }

    @Override
    public final void z1(c1_2 bindStatement, UnlockVideo entity) {
        bindStatement.bindLong(1,entity.getId());
    }

    @Override
    public final void z4(c1_2 bindStatement, UnlockVideo entity, int positionStart) {
        // Columns after id start one past positionStart; with positionStart 1, videoId binds to
        // index 2.
        int index = positionStart + 1;
        bindStatement.bindLong(index,entity.getVideoId());
    }

    @Override
    public final void ujm9(UnlockVideo entity, Number rowId) {
        // rowId is narrowed to int, so values above Integer.MAX_VALUE would wrap.
        entity.setId(rowId.intValue());
    }

    @Override
    public final x4_2 x4(UnlockVideo entity) {
        x4_2 query = x4_2.c2();
        query.x8(idColumn.z3(entity.getId()));
        return query;
    }

    @Override
    public final void c3(c1_2 p1, UnlockVideo p2) {
        // Binds id first, then the rest from index 2, matching the column order of v1.
        p1.bindLong(1,p2.getId());
        z4(p1,p2,1);
    }

    @Override
    public final Class<UnlockVideo> x2() {
        return UnlockVideo.class;
    }

    @Override
    public final String z3() {
        return "`UnlockVideo`";
    }

    @Override
    public final String v1() {
        return "INSERT INTO `UnlockVideo`(`id`,`videoId`) VALUES (?,?)";
    }

    @Override
    public final String v8() {
        // Omits id so the AUTOINCREMENT key is assigned by the database.
        return "INSERT INTO `UnlockVideo`(`videoId`) VALUES (?)";
    }

    @Override
    public final String v2() {
        return "CREATE TABLE IF NOT EXISTS `UnlockVideo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `videoId` INTEGER)";
    }

    @Override
    public final String v5() {
        return "DELETE FROM `UnlockVideo` WHERE `id`=?";
    }
}
