/*
 * Model row with an int id and a long ringId, saved through UnlockRingDao; setRingId returns the
 * entity so calls can chain.
 */
package app.data.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UnlockRing extends BaseModel {
   public int id;
   public long ringId;

   public UnlockRing setRingId(long ringId) {
      this.ringId = ringId;
      return this;
   }

   public int getId() {
      return this.id;
   }

   public long getRingId() {
      return this.ringId;
   }

   public void setId(int id) {
      this.id = id;
   }
}
