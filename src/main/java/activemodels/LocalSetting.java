package activemodels;

import org.javalite.activejdbc.Model;
import org.javalite.activejdbc.annotations.CompositePK;
import org.javalite.activejdbc.annotations.DbName;
import org.javalite.activejdbc.annotations.Table;

/**
 * One name/value row of the localsettings table, reached through the connection "settings-con".
 * The table is keyed by name alone and has no id column.
 */
@DbName("settings-con")
@Table("localsettings")
@CompositePK({"name"})
public class LocalSetting extends Model {
}
