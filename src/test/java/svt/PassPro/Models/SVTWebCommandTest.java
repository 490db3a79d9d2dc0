/*
 * Checks that a web command serializes to JSON with exactly five keys and that its text form
 * carries only the command code, user and hash.
 */
package svt.PassPro.Models;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import svt.PassPro.helpers.Constants;

public class SVTWebCommandTest {

    @Test
    public void jsonAndTextForms() {
        SVTWebCommand command = new SVTWebCommand(Constants.WEB_CMD_SET_LEARNING_TERMINAL);
        command.setBaseGroupId(2);
        JsonObject json = JsonParser.parseString(command.toJSONString()).getAsJsonObject();
        // Any key added to the command's JSON breaks this count; user and hash that were never set
        // read back as empty strings, and terminalId as 0.
        assertEquals(5, json.size());
        assertEquals(64, json.get("cmd").getAsInt());
        assertEquals("", json.get("user").getAsString());
        assertEquals("", json.get("hash").getAsString());
        assertEquals(0, json.get("terminalId").getAsInt());
        assertEquals(2, json.get("baseGroupId").getAsInt());
        assertEquals("64 from user: ; using hash: ", command.toString());
    }
}
