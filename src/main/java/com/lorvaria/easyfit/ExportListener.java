package com.lorvaria.easyfit;

/**
 * Callback of the export dialogs, which reach it through getTargetFragment(). SettingsFragment
 * implements it and sets itself as their target.
 */
interface ExportListener {

    void launchProApp();

    void exportBackup();
}
