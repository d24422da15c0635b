/*
 * Chooses the primary cache row for each contact and reruns the choice after every insert and
 * after updates of acpContactId, srvContactId or msisdn. Rows tied to an acp contact get one
 * primary per acp contact, preferring a torronor number, and isImplicit is cleared. Rows with only
 * an srv contact make the row whose msisdn equals srvContactId primary. For these rows, isImplicit
 * comes from isPrivateMessenger, which is written into the SQL text when create runs, so changing
 * it takes effect only after create runs again.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.dcache

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
Вычисляем главный контакт
 */
internal class PrimaryContactTriggers(private val isPrivateMessenger: Boolean) : SqliteTrigger {

    override fun create(db: SupportSQLiteDatabase){
        // These CREATE statements have no IF NOT EXISTS, so the triggers must be dropped first, or
        // creating them again would fail.
        drop(db)

        // The reset must run before the second update, so that exactly one row per acp contact
        // ends up primary. With max(isTorronor), SQLite takes the bare columns a, s, m from the
        // row holding the max, so a torronor number is chosen when the contact has one.
        db.execSQL("""
            create trigger dcache1 after insert on contactx_dcache 
            when new.acpContactId>0
            begin
                UPDATE contactx_dcache set
                    isPrimary=0, isImplicit=0
                    where acpContactId=new.acpContactId;
                UPDATE contactx_dcache set
                    isPrimary=1, isImplicit=0
                    where acpContactId=new.acpContactId
                        AND EXISTS (
                            select  a, s, m from (
                                select acpContactId as a, srvContactId as s, msisdn as m, max(isTorronor) from contactx_dcache 
                                    WHERE a=new.acpContactId
                                ) where s=srvContactId and m=msisdn 
                    );
            end;
        """)

        // Handles rows with no acp contact but an srv contact. Example: srv contact 'X' with
        // numbers 'X' and 'Y' ends with row 'X' primary and row 'Y' not. A row with neither id set
        // fires neither dcache1 nor dcache2.
        db.execSQL("""
            create trigger dcache2 after insert on contactx_dcache 
            when new.acpContactId=0 and new.srvContactId<>""
            begin
                UPDATE contactx_dcache set
                    isPrimary=0, isImplicit=${if (isPrivateMessenger) 1 else 0}
                    where srvContactId=new.srvContactId and msisdn<>srvContactId;
                UPDATE contactx_dcache set
                    isPrimary=1, isImplicit=${if (isPrivateMessenger) 1 else 0}
                    where srvContactId=new.srvContactId and msisdn=srvContactId;
            end; 
        """)

        // Repeats dcache1 after a row is relinked, so that moving a number to an acp contact
        // reassigns that contact's primary. Updates to other columns, isTorronor among them, do
        // not rerun the choice.
        db.execSQL("""
            create trigger dcache3 after update OF acpContactId,srvContactId,msisdn on contactx_dcache 
            when new.acpContactId>0
            begin
                UPDATE contactx_dcache set
                    isPrimary=0, isImplicit=0
                    where acpContactId=new.acpContactId;
                UPDATE contactx_dcache set
                    isPrimary=1, isImplicit=0
                    where acpContactId=new.acpContactId
                        AND EXISTS (
                            select  a, s, m from (
                                select acpContactId as a, srvContactId as s, msisdn as m, max(isTorronor) from contactx_dcache 
                                    WHERE a=new.acpContactId
                                ) where s=srvContactId and m=msisdn 
                    );
            end;    
        """)

        // Mirrors dcache2 for updates, so that a row losing its acp link, or gaining an srv link,
        // recomputes the primary row of its srv contact.
        db.execSQL("""
            create trigger dcache4 after update OF acpContactId,srvContactId,msisdn on contactx_dcache 
            when new.acpContactId=0 and new.srvContactId<>""
            begin
                UPDATE contactx_dcache set
                    isPrimary=0, isImplicit=${if (isPrivateMessenger) 1 else 0}
                    where srvContactId=new.srvContactId and msisdn<>srvContactId;
                UPDATE contactx_dcache set
                    isPrimary =1, isImplicit=${if (isPrivateMessenger) 1 else 0}
                    where srvContactId=new.srvContactId and msisdn=srvContactId;
            end;
        """)
    }

    /**
     * Names exactly the triggers built in create. A trigger added there must be listed here too,
     * or the leading drop in create will not remove it.
     */
    override fun drop(db: SupportSQLiteDatabase){
        db.execSQL("drop trigger if exists dcache1;")
        db.execSQL("drop trigger if exists dcache2;")
        db.execSQL("drop trigger if exists dcache3;")
        db.execSQL("drop trigger if exists dcache4;")
    }
}
