/*
 * Holds fixed strings for networking: a base address, two site addresses, two tag values, the
 * contact method name, and three endpoint paths that ApiInterface uses in its POST annotations.
 */
package co.dratelix;

public class Constant {

    public class APIService {
        public static final String BASE_URL = "http://www.api-host.example/";
        public static final String VISIT_WEBSITE = "http://www.company-site.example/";
        public static final String PORTFOLIO_WEBISITE = "http://www.company-site.example/portfolio/mobileportfolio/";

        public static final String VISIT_VALUE = "_visit";
        public static final String PORTFOLIO = "_portfolio";
        /**
         * Sent as the "method" field of every contact request body built in ContactUsActivity.
         */
        public static final String METHOD_CONTACT = "contack_us";

        public static final String CONTACT = "Projects-Work/sample-portfolio/user_administrator_api/Demo/hymnn_book_API.php";
        public static final String REGISTERATION = "user_registration_process.php";
        public static final String LIST = "user_portfolio_list.php";
    }
}
