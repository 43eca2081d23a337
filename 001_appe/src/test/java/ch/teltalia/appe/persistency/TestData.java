package ch.teltalia.appe.persistency;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.cfg.Configuration;

/**
 * Writes and reads rows for which the library has no public call, straight on the database of
 * hibernate.cfg.xml.
 */
public final class TestData {

    private static final Configuration CONFIGURATION = new Configuration().configure();

    private TestData() {}

    /**
     * Runs an insert, update or delete with the given parameters.
     */
    public static void execute(final String sql, final Object... parameters) throws SQLException {
        try (Connection connection = connect(); PreparedStatement statement = prepare(connection, sql, parameters)) {
            statement.executeUpdate();
        }
    }

    /**
     * Runs a query that gives one number, such as a count.
     */
    public static long queryNumber(final String sql, final Object... parameters) throws SQLException {
        try (Connection connection = connect();
                PreparedStatement statement = prepare(connection, sql, parameters);
                ResultSet result = statement.executeQuery()) {
            result.next();
            return result.getLong(1);
        }
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection(CONFIGURATION.getProperty("hibernate.connection.url"),
                CONFIGURATION.getProperty("hibernate.connection.username"),
                CONFIGURATION.getProperty("hibernate.connection.password"));
    }

    private static PreparedStatement prepare(final Connection connection, final String sql, final Object... parameters)
            throws SQLException {
        final PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < parameters.length; i++) {
            statement.setObject(i + 1, parameters[i]);
        }
        return statement;
    }
}
