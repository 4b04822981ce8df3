package com.seltanor.Ahorcado;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This helper creates no tables. The world table with its tema, palabra, codigoidioma and resuelto
 * columns must already be in the database.
 */
public class HangmanSQL extends SQLiteOpenHelper
{
    /**
     * Este constructor debe ser el siguiente:
     * @param context
     * @param name
     * @param factory
     * @param version
     */
    public HangmanSQL(Context context, String name,
                    SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Método callback invocado cuando no existe la BBDD y por lo tanto debe ser creada
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Método callback invocado cuando la versión de la BD cambia. Aquí se decide el comportamiento
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setResueltoPalabra(String palabra,String categoria)
    {
        SQLiteDatabase db = getWritableDatabase();
        // resuelto holds the text 'true' or 'false', and every query here compares against those
        // strings.
        String query="UPDATE world SET resuelto='true' WHERE TEMA=?";
        query=query+" AND palabra=?";

        // Updates every row with this theme and word, not only one.
        db.execSQL(query, new Object[]{String.valueOf(categoria), String.valueOf(palabra)});
    }

    /**

     * @param categoria El nombre del tema para el que se quiere saber el número de elementos o si es null saca del total
     * @return Devuelve el numero de palabras de una categoria indicada y en caso de haber
     * algun error sera null
     */
    public Integer getNumeroElementosFromTema(String categoria)
    {
        Integer num;

        SQLiteDatabase db = getReadableDatabase();

        // A null categoria counts the rows of every theme.
        String query="SELECT count(*) from world WHERE tema=?";
        String[] args=new String[]{categoria};
        if (categoria==null)
        {
            query="SELECT count(*) from world ";
            args=new String[]{};
        }

        Cursor cursor = db.rawQuery(query,args);
        // A count query returns one row, so this gives 0 when nothing matches.
        if (cursor.moveToFirst())
        {
            num=cursor.getInt(0);
        }
        else
        {
            num=null;
        }
        cursor.close();

        return num;
    }

    public Integer getNumeroElementosResueltosFromTema(String categoria)
    {
        Integer num;

        SQLiteDatabase db = getReadableDatabase();

        String query="SELECT count(palabra) from world where ";
        String[] args=new String[]{};
        if (categoria!=null)
        {
            // The WHERE clause is built so it stays valid with or without the theme filter.
            query=query+"tema=?"+" AND ";
            args=new String[]{categoria};
        }
        query=query+"resuelto='true'" ;

        Cursor cursor = db.rawQuery(query,args);
        if (cursor.moveToFirst())
        {
            num=cursor.getInt(0);
        }
        else
        {
            num=null;
        }
        cursor.close();

        return num;
    }
    public boolean getEstaElJuegoCompletado()
    {
        Integer nelems;
        SQLiteDatabase db = getReadableDatabase();

        String query="SELECT count(resuelto) from world where resuelto='false'";
        Cursor cursor = db.rawQuery(query,new String[]{});
        if (cursor.moveToFirst())
        {
            nelems=cursor.getInt(0);
        }
        else
        {
            nelems=null;
        }
        cursor.close();

        // True only when no row has resuelto='false'.
        return (nelems==0);
    }

    /**
     * Devuelve las palabras sin resolver de la categoria e idioma indicados
     * @param categoria el tema de donde obtener las palabras
     * @param codigoIdioma el codigo del idioma de las palabras
     * @return La lista de palabras, vacia si no queda ninguna
     */
    public List<String> getPalabraHangMan(String categoria, String codigoIdioma)
    {
        SQLiteDatabase db = getReadableDatabase();
        List<String> listaPalabras = new ArrayList<>();

        // Only unsolved words of the given language and theme.
        String query ="SELECT palabra from world where resuelto='false' and codigoidioma=? and tema=?";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(codigoIdioma), String.valueOf(categoria)});
        // The first row is read here and the loop reads the rest, so every row is added once.
        if (cursor.moveToFirst()){
            listaPalabras.add(cursor.getString(0));
        }

        while (cursor.moveToNext()) {
            listaPalabras.add(cursor.getString(0));
        }
        cursor.close();
        return listaPalabras;
    }

}
