package com.bridaro.simplelauncher;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the hidden-apps string ("package,package,") in one private file of the app, shared by
 * every screen that reads or writes it.
 */
public class FilesHandler {

    private static final String FILE_NAME = "hidden_apps.txt";

    private final Context context;

    public FilesHandler(Context context) {
        this.context = context;
    }

    /**
     * Returns the saved string, or "" when nothing was saved yet.
     */
    public String readFile() {
        try (FileInputStream in = context.openFileInput(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Replaces the saved string with data.
     */
    public void saveFile(String data) {
        try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
