/*
 * Runs each utility once on sample values and prints the results: an amount, card number
 * formatting and masking, the Luhn check, a two-tag TLV string built by format and read back by
 * parse and parsePBOC, and one log line.
 */
import com.lorrerel.utils.AppLogUtils;
import com.lorrerel.utils.AppTlvUtils;
import com.lorrerel.utils.FormatUtils;
import com.lorrerel.utils.MixUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class Example {

    public static void main(String[] args) {
        // The tests show "0001234567" with three-digit groups and two decimals becoming
        // "12,345.67".
        System.out.println("amount: " + FormatUtils.formatAmount("0001234567", 3, ",", 2));
        String cardNo = "4111111111111111";
        System.out.println("card: " + FormatUtils.formatCardNo(cardNo));
        // Keeps the first six and last four digits, so this prints 411111******1111.
        System.out.println("masked: " + FormatUtils.maskString(cardNo, 6, 4, '*'));
        System.out.println("Luhn valid: " + MixUtils.isCardNoValid(cardNo));

        // A LinkedHashMap iterates in insertion order, so format is handed 4F before 9F02.
        Map<String, String> tags = new LinkedHashMap<>();
        tags.put("4F", "A0000003330101");
        tags.put("9F02", "000000000100");
        String tlv = AppTlvUtils.format(tags);
        System.out.println("tlv: " + tlv);
        System.out.println("parse: " + AppTlvUtils.parse(tlv));
        System.out.println("parsePBOC: " + AppTlvUtils.parsePBOC(tlv));

        AppLogUtils.info(true, "Example", "logged through {}", "SLF4J");
    }
}
