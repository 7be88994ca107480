// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Something that can be selected or indexed: a column or an SQL function.
 */
public interface IProperty {

    /**
     * @return the SQL for it, such as "`ID`" or "COUNT(*)".
     */
    String getQuery();
}
