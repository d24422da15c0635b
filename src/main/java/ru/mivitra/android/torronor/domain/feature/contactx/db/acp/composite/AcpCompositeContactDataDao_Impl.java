/*
 * Wraps the inherited updateExtras in one database transaction so all its writes commit together.
 * If it throws, setTransactionSuccessful is skipped and endTransaction rolls every one of them
 * back.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.composite;

import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO that writes the extras of an address book contact in one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AcpCompositeContactDataDao_Impl extends AcpCompositeContactDataDao {
  private final RoomDatabase __db;

  public AcpCompositeContactDataDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
  }

  @Override
  public void updateExtras(final AcpCompositeContactData acpData) {
    __db.beginTransaction();
    try {
      // Runs the abstract DAO's own body; this wrapper adds only the transaction around it.
      AcpCompositeContactDataDao_Impl.super.updateExtras(acpData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
