package com.zalbelia;

import android.app.Application;
import android.content.Context;

import app.ui.DatabaseMigration;
import app.ui.DatabaseMigrationManager;
import app.ui.KeyValueStore;
import app.ui.ReceiptMigration;
import app.ui.SignalManager;

import java.util.concurrent.FutureTask;

/**
 * The application. Its context is known before any provider or screen starts, so the app-wide
 * holders build their parts from it. At start it runs the message database's migrations.
 */
public class App extends Application {
    public static App instance;

    /** The migration run started by onCreate, or null when none was needed. */
    public FutureTask<Void> migrations;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SignalManager.getInstance().prepareKeys();
        migrations = startMigrations();
    }

    /**
     * When the migration flag is on, registers the receipt migrations not yet done and runs them
     * once on a background thread, if battery and storage allow.
     */
    public static FutureTask<Void> startMigrations() {
        if (!DatabaseMigrationManager.isMigrationNeeded(KeyValueStore.getInstance())) {
            return null;
        }
        FutureTask<Void> run = new FutureTask<>(() -> {
            DatabaseMigrationManager manager = DatabaseMigrationManager.getInstance();
            for (DatabaseMigration migration : new DatabaseMigration[]{ReceiptMigration.users(), ReceiptMigration.devices()}) {
                if (!migration.isMigrated()) {
                    manager.registerMigration(migration);
                }
            }
            if (manager.shouldStartMigration()) {
                manager.runMigrations(() -> true);
            }
        }, null);
        new Thread(run, "db-migrations").start();
        return run;
    }
}
