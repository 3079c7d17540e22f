/*
 * Reads and writes small semicolon-delimited text files named "<qualifier>.txt" in the app's
 * internal files directory, and handles one backup folder on external storage. Lists are stored as
 * "a;b;c;" and maps as "key:value;" pairs. writeList output is read back by readList or
 * readListFile, and writeStringMap and writeIntMap pair with readStringMap and readIntMap. Every
 * writer except appendLine truncates the file before writing. The list readers turn a missing or
 * unreadable file into an empty list, while the map readers return null instead. The Context
 * passed to the constructor supplies every internal path and the resource strings used in export
 * messages.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

@SuppressWarnings("WeakerAccess")
public class FileStorage {

    /**
     * Source of getFilesDir() for each internal path and getResources() for the export messages;
     * every method dereferences it, so it must not be null.
     */
    private Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    /**
     * Splits every line on ';' and adds the pieces to one list, so line breaks carry no meaning:
     * "a;b" followed by a line "c;" gives [a, b, c]. String.split drops trailing empty strings, so
     * the trailing ';' written by writeList adds no empty element. An empty line still yields one
     * "" element.
     */
    ArrayList<String> readListFile(String filequalifier) {
        ArrayList<String> list= new ArrayList<>();
        try {
            String filenamePath = context.getFilesDir().getPath()+"/"+filequalifier+".txt";

            BufferedReader reader;
            String line;
            reader = new BufferedReader(new FileReader(filenamePath));
            while ((line = reader.readLine()) != null) {
                    java.util.Collections.addAll(list, line.split(";"));
            }
            reader.close();
        } catch (IOException e) {
            // The partly filled list is replaced rather than returned, so a read that fails
            // midway, or a missing file, yields an empty list.
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Appends the text exactly as given, with no ';' or newline added, so the caller must include
     * any separator that readList should split on. On IOException it prints the trace and returns
     * false.
     */
    public Boolean appendLine(String filequalifier, String line) {
        try{
            String filenamePath = context.getFilesDir().getPath()+"/"+filequalifier+".txt";
            File file = new File(filenamePath);

            if (!file.exists()) {
                file.createNewFile();
            }

            // The true flag opens the file in append mode, keeping what is already there.
            FileWriter fw = new FileWriter(file, true);
            BufferedWriter writer = new BufferedWriter(fw);
            writer.append(line);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Parses the same way as readListFile, splitting every line on ';' into one flat list, but
     * returns it as a List; an IOException likewise gives an empty list.
     */
    public List<String> readList(String filequalifier) {
        List<String> list = new ArrayList<>();

        try {
            String filenamePath = context.getFilesDir().getPath()+"/"+filequalifier+".txt";

            BufferedReader reader;
            String line;
            reader = new BufferedReader(new FileReader(filenamePath));
            while ((line = reader.readLine()) != null) {
                java.util.Collections.addAll(list, line.split(";"));
            }
            reader.close();
        } catch (IOException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Parses ';'-separated "key:value" pieces into integers. A piece that does not split into
     * exactly two parts on ':' is skipped, so "steps:300;bad;x:1:2" gives {steps=300}. A later
     * duplicate key overwrites the earlier one. Unlike the list readers, any failure returns null
     * rather than an empty map, whether the file is missing or a value such as "a:1.5" fails
     * Integer.valueOf, so callers must check for null.
     */
    Map<String, Integer> readIntMap(String filequalifier) {
        Map<String, Integer> map = new HashMap<>();
        BufferedReader reader = null;

        try {
            String filenamePath = context.getFilesDir().getPath()+"/"+filequalifier+".txt";

            String line;
            reader = new BufferedReader(new FileReader(filenamePath));
            while ((line = reader.readLine()) != null) {
                String[] keys = line.split(";");

                for (String key1 : keys) {
                    String[] temp;
                    temp = key1.split(":");
                    if (temp.length == 2) {
                        map.put(temp[0], Integer.valueOf(temp[1]));

                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
            // The exception skipped the close at the end of the try, so the reader is closed here
            // instead; a failure while closing is ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return map;
    }

    /**
     * Overwrites the file with each element followed by ';', so [a, b] is stored as "a;b;". A null
     * list leaves an empty file. An element containing ';' comes back as several elements when
     * read. Returns false on IOException without logging.
     */
    public Boolean writeList(String filequalifier, List<String> listToSave) {

        try {
            String filenamePath = context.getFilesDir().getPath()+"/"+filequalifier+".txt";
            File file = new File(filenamePath);

            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter fw = new FileWriter(file);
            BufferedWriter writer = new BufferedWriter(fw);

            if (listToSave!=null) {
                for (String listElement:listToSave) {
                    writer.append(listElement).append(";");
                }
            }
            writer.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same "key:value;" parsing as readIntMap but keeps values as strings, and a value
     * containing ':' has more than two parts and is dropped. Only IOException is caught, so a
     * missing file returns null, not an empty map.
     */
    Map<String, String> readStringMap(String filequalifier) {
        Map<String, String> map = new HashMap<>();

        try {
            String filenamePath = context.getFilesDir().getPath()+"/"+filequalifier+".txt";

            BufferedReader reader;
            String line;
            reader = new BufferedReader(new FileReader(filenamePath));
            while ((line = reader.readLine()) != null) {
                String[] keys = line.split(";");

                for (String key1 : keys) {
                    String[] temp;
                    temp = key1.split(":");
                    if (temp.length == 2) {
                        map.put(temp[0], temp[1]);
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            return null;
        }
        return map;
    }

    /**
     * Truncates the file, then writes each entry as key + ":" + value + ";" in the map's iteration
     * order. A null value is written as the text "null". Keys or values containing ':' or ';' do
     * not survive a round trip through readStringMap.
     */
    public Boolean writeStringMap(String filequalifier, Map<String, String> listToSave) {

        try {
            String filenamePath = context.getFilesDir().getPath()+"/"+filequalifier+".txt";
            File file = new File(filenamePath);

            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter fw = new FileWriter(file);
            BufferedWriter writer = new BufferedWriter(fw);

            if (listToSave!=null) {
                for (String key:listToSave.keySet()) {
                    writer.append(key+":"+listToSave.get(key)+";");
                }
            }
            writer.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Writes the same format as writeStringMap so readIntMap can parse it. A null Integer is
     * written as "null", which Integer.valueOf cannot parse, so readIntMap would return null for
     * the whole file.
     */
    Boolean writeIntMap(String filequalifier, Map<String, Integer> listToSave) {

        try {
            String filenamePath = context.getFilesDir().getPath()+"/"+filequalifier+".txt";
            File file = new File(filenamePath);

            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter fw = new FileWriter(file);
            BufferedWriter writer = new BufferedWriter(fw);

            if (listToSave!=null) {
                for (String key:listToSave.keySet()) {
                    writer.append(key+":"+listToSave.get(key)+";");
                }
            }
            writer.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Reads a file, by its plain name with no ".txt" added, from the EasyFit_BackUp folder at the
     * external storage root, splitting on ';' like readListFile. It proceeds when storage is
     * mounted either read-write or read-only, and returns an empty list when storage is
     * unavailable or the folder is absent. An exception midway is only logged, so lines read
     * before it stay in the result.
     */
    ArrayList<String> readBackupList(String filename) {
        ArrayList<String> list= new ArrayList<>();

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState())) {
            try {
                // Get the backup directory
                File outputDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "EasyFit_BackUp");
                BufferedReader reader;
                String line;

                // Only the folder is checked here; a missing file inside it makes FileReader throw
                // FileNotFoundException, which the catch logs, leaving the list empty.
                if (outputDir.exists()) {
                    File dataFile = new File(outputDir, filename);
                    reader = new BufferedReader(new FileReader(dataFile));
                    while ((line = reader.readLine()) != null) {
                        java.util.Collections.addAll(list, line.split(";"));
                    }
                    reader.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Writes the list to EasyFit_BackUp/<filequalifier> (the name is used as given, with no
     * ".txt"), each element followed by ';', and returns a message for the user. On success the
     * message is the element count, a space and the items_exported string, so three elements give
     * "3 " plus that string. If storage is not mounted writable, or any exception occurs, the
     * grantStoragePermission string set at the start is returned.
     */
    String exportListToBackup(String filequalifier, List<String> listToSave) {
        String answer = context.getResources().getString(R.string.grantStoragePermission);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                int i = 0;
                // Get the backup directory
                File sdCard = Environment.getExternalStorageDirectory();
                File outputDir = new File(sdCard.getAbsolutePath() + File.separator + "EasyFit_BackUp");
                // The result of mkdirs is not checked; if the folder cannot be created, the file
                // creation below throws and the permission message is returned.
                outputDir.mkdirs();
                // Create the output file
                File outputFile = new File(outputDir, filequalifier);

                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }

                FileWriter fw = new FileWriter(outputFile);
                BufferedWriter writer = new BufferedWriter(fw);

                if (listToSave!=null) {
                    // The count is taken from the list size, not from the number of writes that
                    // succeed, and stays 0 for a null list.
                    i = listToSave.size();
                    for (String listElement:listToSave) {
                        writer.append(listElement).append(";");
                    }
                }
                writer.close();
                answer = i + " " + context.getResources().getString(R.string.items_exported);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            answer = context.getResources().getString(R.string.grantStoragePermission);
        }
        return answer;
    }
}
