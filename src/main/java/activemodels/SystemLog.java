package activemodels;

import org.javalite.activejdbc.Model;
import org.javalite.activejdbc.annotations.DbName;

/**
 * One row of the system log table (system_logs), reached through the connection "logs_con".
 */
@DbName("logs_con")
public class SystemLog extends Model {
}
