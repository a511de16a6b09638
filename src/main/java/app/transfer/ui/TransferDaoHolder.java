/*
 * Static slot for the transfer record DAO; it stays null until some code assigns it.
 */
package app.transfer.ui;

import mr.onno.aws.services.Persistence;

public abstract class TransferDaoHolder {

    public static Persistence.TransferRecordDao transferDao;
}
