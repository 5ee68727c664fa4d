/*
 * Packs several unrelated behaviours into one class, chosen by the kind field set at construction.
 * For SQL it maps a JDBC connection to a platform object, wraps result and scalar sources in
 * adapters, and writes identity-column and upsert syntax that depends on kind. Static helpers
 * write and read the fields of an o2_2 event as JSON and load a class by name, logging failures.
 * Most other interface methods are empty or return fixed values.
 */
package store;

import adapter.ResultAdapter;
import adapter.ScalarAdapter;

import androidx.fragment.app.e_2;

import cache.ObjectCache;

import callbacks.BoundCallback;

import db.Converter;
import db.DatabaseException;

import events.LifecycleCallbacks;

import hooks.StatementHook;

import io.sentry.clientreport.f_2;
import io.sentry.d3_2;
import io.sentry.j0_2;
import io.sentry.j1_2;
import io.sentry.o2_2;
import io.sentry.protocol.d0_2;
import io.sentry.protocol.i_2;
import io.sentry.protocol.o_2;
import io.sentry.protocol.r_2;
import io.sentry.protocol.t_2;
import io.sentry.r3_2;
import io.sentry.t2;
import io.sentry.w0_2;
import io.sentry.w1_2;
import io.sentry.w2_2;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

import meta.AttributeField;
import meta.EntityType;
import meta.EntityTypeImpl;

import output.StatementOutput;

import platform.JavaDbPlatform;
import platform.NameAppender;
import platform.ServerPlatform;
import platform.StandardPlatform;

import setup.SetupConfig;

import source.ResultSource;
import source.ScalarSource;

import sqlbuilder.BuilderCallback;
import sqlbuilder.ColumnGenerator;
import sqlbuilder.JsonOutput;
import sqlbuilder.SqlBuilder;
import sqlbuilder.SqlKeyword;
import sqlbuilder.UpsertWriter;

import util.CommonUtils;

public class StoreAdapter
        implements Converter, ObjectCache, LifecycleCallbacks,
        ColumnGenerator, UpsertWriter, StatementHook, w0_2, f_2, io.sentry.hints.h_2
{
    // Selects which behaviour this shared implementation provides.
    public int kind;

    /**
     * Any int is accepted. A kind not named in a switch takes that switch's default branch.
     */
    public StoreAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 6 selects the MERGE INTO ... KEY upsert and the IDENTITY(1, 1) sequence form.
     */
    public StoreAdapter() {
        this(6);
    }

    /**
     * The argument is discarded. Kind 7 selects INSERT ... ON DUPLICATE KEY UPDATE.
     */
    public StoreAdapter(Object ignored) {
        this(7);
    }

    /**
     * The config is unused. Kind 12 hits every default branch: dialect detection in apply,
     * IDENTITY(1, 1), INSERT OR REPLACE and isSerial false.
     */
    public StoreAdapter(SetupConfig config) {
        this(12);
    }

    /**
     * Here extra is ignored. (10, 0) gives 10, (11, 5) gives 11 and (3, 0) gives 9, which makes
     * isSerial true and writes "serial"; 11 picks the ON CONFLICT upsert.
     */
    public StoreAdapter(int kind, int extra) {
        this(kind == 10 ? 10 : (kind == 11 ? 11 : 9));
    }

    public static e_2 detectDialect(Connection conn) {
        String dbName;
        try {
            dbName = conn.getMetaData().getDatabaseProductName();
        } catch (SQLException e) {
            // The checked SQLException is rethrown wrapped, so callers see DatabaseException
            // instead.
            throw new DatabaseException(e);
        }
        // Tests run in this order and the first substring found wins, for example a product name
        // containing "PostgreSQL" returns ServerPlatform(1). Matching is case-sensitive.
        if (dbName.contains("PostgreSQL")) return new ServerPlatform(1);
        if (dbName.contains("SQLite")) return new StandardPlatform(2);
        if (dbName.contains("MySQL")) return new StandardPlatform(1);
        if (dbName.contains("H2")) return new StandardPlatform(0);
        if (dbName.contains("HSQL Database Engine")) return new JavaDbPlatform(1);
        if (dbName.contains("Apache Derby")) return new JavaDbPlatform(0);
        if (dbName.contains("Oracle")) return new ServerPlatform(0);
        if (dbName.contains("Microsoft SQL Server")) return new StandardPlatform(3);
        // Any product name matching none of the eight markers gets this fallback.
        return new e_2(6);
    }

    /**
     * No-op for every kind, like the other empty overrides below.
     */
    @Override
    public void beginBatch() {

    }

    @Override
    public Object apply(Object input) {
        // Kind 2 wraps a ResultSource and kind 3 a ScalarSource. Any other kind treats input as a
        // Connection, and an input of the wrong type fails the cast with ClassCastException.
        switch (kind) {
            case 2:
                return new ResultAdapter((ResultSource) input);
            case 3:
                return new ScalarAdapter((ScalarSource) input);
            default:
                return detectDialect((Connection) input);
        }
    }

    /**
     * Both arguments are ignored. The same holds for c and k.
     */
    @Override
    public void b(io.sentry.clientreport.d_2 discard, io.sentry.i_2 dataCategory) {

    }

    @Override
    public void c(io.sentry.clientreport.d_2 clientReport, t2 event) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void writeSequenceSql(SqlBuilder writer) {
        switch (kind) {
            // Kind 4 emits GENERATED ALWAYS AS IDENTITY with START WITH 1 and INCREMENT BY 1 in
            // parentheses. It is the only branch ending with a space.
            case 4:
                writer.keyword(SqlKeyword.GENERATED, SqlKeyword.ALWAYS, SqlKeyword.AS, SqlKeyword.IDENTITY);
                writer.openParenthesis();
                writer.keyword(SqlKeyword.START, SqlKeyword.WITH);
                writer.append(1, true);
                writer.comma();
                writer.keyword(SqlKeyword.INCREMENT, SqlKeyword.BY);
                writer.append(1, true);
                writer.closeParenthesis();
                writer.space();
                return;
            // Kind 9 writes the single word serial, matching isSerial.
            case 9:
                writer.append("serial", false);
                return;
            // Every other kind writes IDENTITY with the two values 1 and 1 in parentheses.
            default:
                writer.keyword(SqlKeyword.IDENTITY);
                writer.openParenthesis();
                writer.append(1, true);
                writer.comma();
                writer.append(1, true);
                writer.closeParenthesis();
                return;
        }
    }

    @Override
    public void flush() {

    }

    @Override
    public void ignoreEntry(Object criteria, Object keyContainer, Class entryKey) {

    }

    /**
     * Entries must be a Map, or the cast throws. Output then depends on kind as in writeUpsertSql.
     */
    @Override
    public void writeEntries(StatementOutput writer, Object entries) {
        writeUpsertSql(writer, (Map) entries);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void writeObject(Class table, Object column) {

    }

    @Override
    public boolean isCompressing() {
        return false;
    }

    @Override
    public void k(io.sentry.clientreport.d_2 clientReport, w2_2 envelope) {

    }

    /**
     * Returns null for every table and column, and writeObject stores nothing, so no object is
     * kept between calls.
     */
    @Override
    public Object readObject(Class table, Object column) {
        return null;
    }

    /**
     * Only kind 9 reports true, the same kind whose writeSequenceSql emits "serial".
     */
    @Override
    public boolean isSerial() {
        switch (kind) {
            case 9:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onClose() {

    }

    /**
     * Returns the event unchanged.
     */
    @Override
    public t2 o(t2 event) {
        return event;
    }

    /**
     * Builds the transport from the options, a new n_2 over the same options, the options'
     * transport gate and the given JSON output.
     */
    @Override
    public io.sentry.transport.g_2 p(r3_2 options, JsonOutput jsonOutput) {
        return new io.sentry.transport.d_2(
                options, new io.sentry.transport.n_2(options),
                options.getTransportGate(), jsonOutput);
    }

    @Override
    public void reset() {

    }

    /**
     * Fields are written in this fixed order. A null field is skipped, and tags, breadcrumbs and
     * extra are also skipped when empty. Strings go through writeString and objects through
     * writeValue with the logger. For example, an event with only contexts and platform "java" set
     * yields just "contexts" and "platform".
     */
    public static void writeEvent(o2_2 event, w1_2 writer, j0_2 logger) throws IOException {
        // The writer must be a JsonOutput, or the cast throws ClassCastException.
        JsonOutput jsonWriter = (JsonOutput) writer;
        if (event.a_2 != null) {
            jsonWriter.name("event_id");
            jsonWriter.writeValue(logger, event.a_2);
        }
        // Contexts are written with no null check, and readField merges into event.b with putAll,
        // so both directions expect b to exist.
        jsonWriter.name("contexts");
        jsonWriter.writeValue(logger, event.b);
        if (event.c != null) {
            jsonWriter.name("sdk");
            jsonWriter.writeValue(logger, event.c);
        }
        if (event.d != null) {
            jsonWriter.name("request");
            jsonWriter.writeValue(logger, event.d);
        }
        // An empty tags map is not written, so after a round trip through readField, e stays null
        // instead of empty.
        if (event.e != null && !event.e.isEmpty()) {
            jsonWriter.name("tags");
            jsonWriter.writeValue(logger, event.e);
        }
        if (event.f != null) {
            jsonWriter.name("release");
            jsonWriter.writeString(event.f);
        }
        if (event.g != null) {
            jsonWriter.name("environment");
            jsonWriter.writeString(event.g);
        }
        if (event.i != null) {
            jsonWriter.name("platform");
            jsonWriter.writeString(event.i);
        }
        if (event.j != null) {
            jsonWriter.name("user");
            jsonWriter.writeValue(logger, event.j);
        }
        if (event.p != null) {
            jsonWriter.name("server_name");
            jsonWriter.writeString(event.p);
        }

        if (event.P != null) {
            jsonWriter.name("dist");
            jsonWriter.writeString(event.P);
        }
        if (event.Q != null && !event.Q.isEmpty()) {
            jsonWriter.name("breadcrumbs");
            jsonWriter.writeValue(logger, event.Q);
        }
        if (event.R != null) {
            jsonWriter.name("debug_meta");
            jsonWriter.writeValue(logger, event.R);
        }
        if (event.S != null && !event.S.isEmpty()) {
            jsonWriter.name("extra");
            jsonWriter.writeValue(logger, event.S);
        }
    }

    /**
     * Uses the same key names as writeEvent. String fields are read with K0, objects with H0 and a
     * matching deserializer, and tags and extra with G0 passed through CommonUtils.copyMap.
     */
    public static boolean readField(o2_2 event, String name, j1_2 reader, j0_2 logger) {
        switch (name) {
            case "debug_meta":
                event.R = (io.sentry.protocol.d_2)reader.H0(logger, new io.sentry.d_2(25));
                return true;
            case "server_name":
                event.p = reader.K0();
                return true;
            case "contexts":
                io.sentry.protocol.c_2 deserializedContexts = io.sentry.d_2.e(reader, logger);
                // Contexts are merged, not replaced: entries already in b survive unless the input
                // carries the same key.
                event.b.putAll(deserializedContexts);
                return true;
            case "environment":
                event.g = reader.K0();
                return true;
            case "breadcrumbs":
                event.Q = reader.y0(logger, new io.sentry.d_2(0));
                return true;
            case "sdk":
                event.c = (r_2)reader.H0(logger, new i_2(8));
                return true;
            case "dist":
                event.P = reader.K0();
                return true;
            case "tags":
                event.e = CommonUtils.copyMap((Map)reader.G0());
                return true;
            case "user":
                event.j = (d0_2)reader.H0(logger, new i_2(19));
                return true;
            case "extra":
                Map deserializedExtras = (Map)reader.G0();
                event.S = CommonUtils.copyMap(deserializedExtras);
                return true;
            case "event_id":
                event.a_2 = (t_2)reader.H0(logger, new i_2(10));
                return true;
            case "release":
                event.f = reader.K0();
                return true;
            case "request":
                event.d = (o_2)reader.H0(logger, new i_2(5));
                return true;
            case "platform":
                event.i = reader.K0();
                return true;
            // Returns false without reading anything for any other name.
            default:
                return false;
        }
    }

    /**
     * A null options value means no logger, so failures stay silent and only the boolean reports
     * them.
     */
    public static boolean isClassLoadable(r3_2 options, String className) {
        return loadClass(className, options != null ? options.getLogger() : null) != null;
    }

    /**
     * Returns null on every failure, so callers test for null and need not catch anything.
     */
    public static Class loadClass(String className, j0_2 logger) {
        try {
            // Class.forName also initializes the class, so errors thrown by static initializers
            // are caught below as well.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is logged only at DEBUG, and the message has no space after
            // the colon, as in "Class not available:a.B".
            if (logger != null) {
                logger.d(d3_2.DEBUG, "Class not available:".concat(className), e);
            }
        } catch (UnsatisfiedLinkError e) {
            if (logger != null) {
                logger.d(d3_2.ERROR, "Failed to load (UnsatisfiedLinkError) ".concat(className), e);
            }
        } catch (Throwable e) {
            if (logger != null) {
                logger.d(d3_2.ERROR, "Failed to initialize ".concat(className), e);
            }
        }
        return null;
    }

    /**
     * Keys of entries must be AttributeField values of one table. For kinds other than 7, an empty
     * map throws NoSuchElementException when the first key is read. Each branch writes into the
     * SqlBuilder held by stmtWriter.
     */
    public void writeUpsertSql(StatementOutput stmtWriter, Map entries) {
        switch (this.kind) {
            case 6: {
                // MERGE INTO ... KEY (...) SELECT ... FROM DUAL
                SqlBuilder writer = (SqlBuilder) stmtWriter.builder;
                // The table is taken from the first key's declaringType, so every entry is assumed
                // to belong to it.
                EntityTypeImpl table = (EntityTypeImpl) ((AttributeField) entries.keySet().iterator().next()).declaringType;
                Set keyColumns = table.keyAttributes;
                // With no key attributes every attribute becomes a KEY column. Keys {id} give
                // KEY(id), while no keys and attributes {a, b} give KEY(a, b).
                Set columns = keyColumns.isEmpty() ? table.attributes : keyColumns;
                writer.keyword(SqlKeyword.MERGE);
                writer.keyword(SqlKeyword.INTO);
                writer.appendTables(entries.keySet());
                writer.openParenthesis();
                writer.appendColumns(entries.keySet());
                writer.closeParenthesis();
                writer.space();
                writer.keyword(SqlKeyword.KEY);
                writer.openParenthesis();
                writer.commaSeparated(columns, new BuilderCallback(writer, 2));
                writer.closeParenthesis();
                writer.space();
                writer.keyword(SqlKeyword.SELECT);
                // Each entry's value expression in the SELECT list is produced by e_2 with this
                // adapter, stmtWriter and entries.
                writer.commaSeparated(entries.keySet(), new androidx.appcompat.app.e_2(this, 25, stmtWriter, entries));
                writer.space();
                writer.keyword(SqlKeyword.FROM);
                writer.append("DUAL", false);
                return;
            }
            case 7: {
                // INSERT ... ON DUPLICATE KEY UPDATE
                SqlBuilder writer = (SqlBuilder) stmtWriter.builder;
                writer.keyword(SqlKeyword.INSERT, SqlKeyword.INTO);
                writer.appendTables(entries.keySet());
                writer.openParenthesis();
                writer.appendColumns(entries.keySet());
                writer.closeParenthesis();
                writer.space();

                writer.keyword(SqlKeyword.VALUES);
                writer.openParenthesis();
                // Kind 7 needs no table lookup, since MySQL-style ON DUPLICATE KEY UPDATE names no
                // conflict columns.
                writer.commaSeparated(entries.keySet(), new androidx.appcompat.app.e_2(this, 26, stmtWriter, entries));
                writer.closeParenthesis();
                writer.space();

                writer.keyword(SqlKeyword.ON, SqlKeyword.DUPLICATE, SqlKeyword.KEY, SqlKeyword.UPDATE);
                // The SET assignments for each entry come from BoundCallback bound to this
                // adapter.
                writer.commaSeparated(entries.keySet(), new BoundCallback(this, 14));
                return;
            }
            case 11: {
                // INSERT ... ON CONFLICT (...) DO UPDATE SET
                SqlBuilder writer = (SqlBuilder) stmtWriter.builder;
                // The ON CONFLICT target is the key attributes of the first entry's table, read
                // through EntityTypeImpl.
                EntityType table = ((AttributeField) entries.keySet().iterator().next()).declaringType;
                writer.keyword(SqlKeyword.INSERT, SqlKeyword.INTO);
                writer.appendTables(entries.keySet());
                writer.openParenthesis();
                writer.appendColumns(entries.keySet());
                writer.closeParenthesis();
                writer.space();
                writer.keyword(SqlKeyword.VALUES);
                writer.openParenthesis();
                writer.commaSeparated(entries.keySet(), new androidx.appcompat.app.e_2(this, 28, stmtWriter, entries));
                writer.closeParenthesis();
                writer.space();
                writer.keyword(SqlKeyword.ON, SqlKeyword.CONFLICT);
                writer.openParenthesis();
                writer.commaSeparated(((EntityTypeImpl) table).keyAttributes, new BuilderCallback(writer, 2));
                writer.closeParenthesis();
                writer.space();
                writer.keyword(SqlKeyword.DO, SqlKeyword.UPDATE, SqlKeyword.SET);
                // The assignments after DO UPDATE SET come from BoundCallback bound to this
                // adapter, one per entry.
                writer.commaSeparated(entries.keySet(), new BoundCallback(this, 16));
                return;
            }
            // Kinds other than 6, 7 and 11 (for example 9, 10 and 12) use this SQLite-style form.
            default: {
                // INSERT OR REPLACE ... SELECT ... LEFT JOIN existing row
                SqlBuilder writer = (SqlBuilder) stmtWriter.builder;
                EntityType table = ((AttributeField) entries.keySet().iterator().next()).declaringType;
                writer.keyword(SqlKeyword.INSERT, SqlKeyword.OR, SqlKeyword.REPLACE, SqlKeyword.INTO);
                writer.appendTables(entries.keySet());
                writer.openParenthesis();
                // The insert column list and the outer SELECT list use NameAppender 0 and 1
                // respectively.
                writer.commaSeparated(entries.keySet(), new NameAppender(0));
                writer.closeParenthesis();
                writer.space();

                writer.keyword(SqlKeyword.SELECT);
                writer.commaSeparated(entries.keySet(), new NameAppender(1));

                writer.keyword(SqlKeyword.FROM);
                writer.openParenthesis();
                writer.keyword(SqlKeyword.SELECT);
                // The new values form a one-row derived table aliased next.
                writer.commaSeparated(entries.keySet(), new androidx.appcompat.app.e_2(this, 29, stmtWriter, entries));
                writer.closeParenthesis();
                writer.space();
                writer.keyword(SqlKeyword.AS);
                writer.append("next", false);
                writer.space();

                // The existing rows are joined as prev, so the outer SELECT can refer to either
                // side.
                writer.keyword(SqlKeyword.LEFT, SqlKeyword.JOIN);
                writer.openParenthesis();
                writer.keyword(SqlKeyword.SELECT);
                writer.appendColumns(entries.keySet());
                writer.keyword(SqlKeyword.FROM);
                EntityTypeImpl first = (EntityTypeImpl) table;
                writer.appendTable(first.name);
                writer.closeParenthesis();
                writer.space();
                writer.keyword(SqlKeyword.AS);
                writer.append("prev", false);
                writer.space();

                writer.keyword(SqlKeyword.ON);
                // The join uses the single keyAttribute of the first entry's table, matching prev
                // to next on that column.
                writer.aliasColumn("prev", first.keyAttribute);
                writer.append(" = ", false);
                writer.aliasColumn("next", first.keyAttribute);
                return;
            }
        }

    }
}
