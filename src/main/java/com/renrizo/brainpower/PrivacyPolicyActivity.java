/*
 * Shows a fixed, HTML-formatted privacy text in a single TextView and lets the Up/home action
 * close the screen the same way Back does. onCreate inflates the layout, binds tvContent through
 * PrivacyPolicyActivity_ViewBinding, then turns one long HTML string into styled text with
 * Html.fromHtml and sets it on that view. No text is loaded from a file, resource or network; the
 * whole body is a compile-time constant in the source. Menu handling consumes the home item and
 * passes every other item to the superclass.
 */
package com.renrizo.brainpower;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds no state beyond the one bound view, so a recreated instance (for example after a
 * configuration change) rebuilds the same text from scratch in onCreate and nothing needs to be
 * saved or restored.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Left package-private and non-final because PrivacyPolicyActivity_ViewBinding, in the same
     * package, assigns it directly; making it private or final would break that assignment. It
     * stays null until ButterKnife.bind runs, so nothing may touch it earlier in onCreate.
     */
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * The three steps below depend on each other in order: the layout must exist before views can
     * be bound, and the field must be bound before text can be set on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity sets up its compat delegate and restores saved state here; it has to
        // run before setContentView so the compat theme and layout handling apply, and the
        // platform throws if an override skips the super call.
        super.onCreate(savedInstanceState);
        // Inflates the hierarchy that contains R.id.tvContent; the binding step searches this
        // hierarchy from the window's decor view, so it must come after this call.
        setContentView(R.layout.activity_privacy_policy);
        // ButterKnife finds PrivacyPolicyActivity_ViewBinding for this class and runs its
        // constructor, which looks up R.id.tvContent and assigns tvContent. If the layout had no
        // view with that id, or it were not a TextView, the lookup throws here instead of leaving
        // the field null.
        ButterKnife.bind(PrivacyPolicyActivity.this);

        // The adjacent string literals are joined by the compiler into one constant. Html.fromHtml
        // parses the markup into a Spanned: strong becomes bold, em italic, u underline, and
        // entities such as the &amp; in the Forums heading decode to one ampersand, so any literal
        // ampersand added must be written that way. Every paragraph and list item repeats the same
        // span-and-em wrapper, so changing the colour or italics means editing each segment. Curly
        // quotes and apostrophes are literal characters, so the source encoding must preserve
        // them.
        tvContent.setText(Html.fromHtml("<p><span style=\"color: #000000;\"><em>By using the site you consent to the collection, use and disclosure of your personal information in accordance with this policy. Please read this policy and if you have any questions <u>Contact Us.</u></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Northwind Learning</strong> is committed to protecting your privacy. This privacy policy tells you about our online collection, use and disclosure of personal information. The terms of this policy apply to all personal information collected by <strong>Northwind Learning</strong> on the website learnsite.example and other country-specific <strong>Northwind Learning</strong> websites which may be linked to learnsite.example.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>The online Registration Form asks visitors for demographic information (like their PIN code or Telephone No.). Demographic and profile data is also collected at the site. We use this data to tailor our visitor’s experience and services at our site, showing them content that we think they might be interested in, and displaying the content according to their preferences.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>The customer’s contact information is used to contact the visitor when necessary. We do not divulge the visitor’s information to any third party for commercial use. We may use the data for informing the users of our services and offerings from time to time.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Your Personal and Non-Personal Information</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Northwind Learning </strong>collects certain kinds of non-personal information, such as the website that referred you to us, browser type and language, and access times. We also may collect navigational information, including information about the pages you view, the links you click, and other actions taken in connection with the site. Limited demographic information, such as the industry you work in, may also be collected and may be linked to your personal information.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>We only collect personal information about you after you have provided us with your consent to collect that specific information.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Personal information includes</strong>:</em></span></p>" +
                "<ul>" +
                "<li><span style=\"color: #000000;\"><em>Information collected when you register or visit the site including your member name and password, your name, your mailing address, email address, IP address and phone number.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Information collected when you make a purchase including your credit card number and billing address.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>if you become a seller, information collected when you sign-up as a seller including (I) banking and other financial institution information required in order for us to compensate you; (ii) your PAN number required in order for us to prepare tax information slips; and (iii) a copy of your photo identification (for example, your Driving license).</em></span></li>" +
                "</ul>" +
                "<p><span style=\"color: #000000;\"><em>You may always choose not to provide personal information, but if you so choose, certain products and services may not be available to you.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Use of Your Personal Information</strong></em></span></p>" +
                "<ul>" +
                "<li><span style=\"color: #000000;\"><em>Create and manage your membership account.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>process your transactions</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Provide customer service.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Perform research and analysis aimed at improving our products, services and technologies, including sending you surveys.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>To display content that is customized to your interests and preferences.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>To run contests, select entrants, and choose prize winners.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>To run Interactive Areas.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>If you are contributor to <strong>Northwind Learning</strong>, to compensate you and to prepare tax information slips.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>If you are a contributor to <strong>Northwind Learning</strong> to identify your uploaded content as your content.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>To communicate with you about your transactions, new products and services including transaction-related communications such as welcome letters, billing reminders, and purchase confirmations.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>We may also send you marketing emails to inform you of new products or services or other information or offers that may be of interest. These marketing emails may come from <strong>Northwind Learning</strong> or any of its divisions, affiliates or subsidiaries. If you do not wish to receive marketing emails, you may unsubscribe mailer.</em></span></li>" +
                "</ul>" +
                "<p><span style=\"color: #000000;\"><em><strong>Disclosing Your Personal Information</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>Except as set out in this privacy policy, <strong>Northwind Learning</strong> does not disclose or sell your personal information to any third-parties.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>We may disclose your personal information to third-party service providers who perform services on our behalf. For example, we may hire other companies to handle the processing of payments, to provide data storage, to host websites, to fulfil orders and shipments, to assist in marketing, to conduct audits, etc. Those third-party service providers (I) shall be permitted to obtain only the personal information they need to provide the service, (ii) must protect personal information to the same extent as <strong>Northwind Learning</strong>, and (iii) shall be prohibited from using it for any other purpose.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>If you have entered into and/or won a <strong>Northwind Learning</strong> contest, we or a contest sponsor may publish your name and city of residence.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>Information about our customers, including personal information, may be disclosed as part of any merger, acquisition, or sale of the company and/or its assets, as well as in the unlikely event of insolvency, bankruptcy, or receivership, in which personal information would be transferred as one of the business assets of the company. We reserve the right to disclose your personal information if required or permitted to do so by law.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Consent of Your Personal Information</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>By submitting personal information to us, you acknowledge and agree that you have consented to the collection, use and disclosure practices set out in this Privacy Policy as they relate to your personal information.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Accessing Your Personal Information</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>If you would like to review or revise information that you previously provided to us, you may access and change your personal information in the “My Account” section of the site. You may also contact Customer Service Northwind Learning for assistance.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Personal Information Preferences</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Northwind Learning</strong> respects your right to make choices about the use and disclosure of your personal information. If at any time you decide that you do not want to receive marketing emails from us, please let us know by:</em></span></p>" +
                "<ul>" +
                "<li><span style=\"color: #000000;\"><em>checking or unchecking the appropriate box on your online registration form when you sign up or in the “My Account” page of the website once you are a member;</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>follow the “unsubscribe” instructions included within each email communication;</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Or by email at info@learnsite.example</em></span></li>" +
                "</ul>" +
                "<p><span style=\"color: #000000;\"><em>If you choose not to receive marketing emails, please be advised that you will continue to receive transactional or account communications and emails (e.g., confirmation emails and account balance statements).</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Use of Cookies and Other Technologies</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>Sample Trainer uses “cookies” to enable you to sign in to our services and to help personalize and improve your online experience. A cookie is a small text file that is placed on your hard drive or device. Cookies contain information, including personal information that can later be read by a web server in the domain that issued the cookie to you. The information that cookies collect includes the date and time of your visit, your registration information, session identification number and your navigational history and preferences.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>Cookies offer you many conveniences:</em></span></p>" +
                "<ul>" +
                "<li><span style=\"color: #000000;\"><em>They allow us to identify registered users when they return to the site so that they can retrieve previous design search results, shopping carts, and view their previous invoices.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Cookies also save you time by eliminating the need to repeatedly enter the same information.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Cookies allow us to deliver personalized content to you, including search results and targeted advertising.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Cookies help to protect your security by checking your login details and may help prevent fraud.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Cookies remember your preferences when using the site.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Cookies also identify particular customers in the event such customer would like assistance from a live, online customer service representative.</em></span></li>" +
                "</ul>" +
                "<p><span style=\"color: #000000;\"><em>We strive to make this site user-friendly and relevant. Our goal is to deliver more personalized products and services to you. For this purpose, <strong>Northwind Learning</strong> also works with third party partners who use cookies on our site to:</em></span></p>" +
                "<ul>" +
                "<li><span style=\"color: #000000;\"><em>Measure and analyse aggregate usage and volume statistical information from our users on our site. Information gathered may include, but is not limited to the following: activity of the user browser when the user is visiting the site, the site path of users, general information regarding the visitor’s internet service provider and host, and the time users come to the site.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Remember our users’ previous search of products and services, and dynamically display more relevant content to them.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Record users’ behaviour on our site, such as pages visited, emails clicked, forms completed and products and services purchased to create customized advertisements and communications that better meet your needs.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Evaluate user traffic and behaviour on the site to compile activity reports for our internal use only.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Conduct research and diagnostics to improve our products and services.</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Identify users arriving at the site via a referral from an affiliate website or sponsored link.</em></span></li>" +
                "</ul>" +
                "<p><span style=\"color: #000000;\"><em>This privacy policy covers the collection of information and use of cookies by <strong>Northwind Learning</strong>only, and does not cover the use of cookies or other technologies by third parties to collect information.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>In addition to cookies, we may use other technologies, including single-pixel gifs (also known as web beacons) on our websites and in promotional e-mail messages or newsletters. Web beacons allow us to measure the actions of a user opening the page that contained the web beacon. We use web beacons to assist us in determining how many users have visited certain pages or opened messages or newsletters, improve user experience and manage site content. When you click on a link on a page with a web beacon, we may record your response to customize our offerings to you.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>You have the ability to accept or decline cookies. Most browsers automatically accept cookies, but you can usually modify your browser setting to decline cookies. Please be aware that the site is optimally designed to operate with cookies enabled in your internet browser. If you choose to decline cookies, you may not be able to sign in or use other interactive features of our sites and services that depend on cookies but you will be able to perform basic navigation through the site. Disabling cookies may negatively impact your experience of the site.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Security of Your Personal Information</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>The security of your personal information is important to us. We follow generally accepted industry standards to help protect your personal information including without limitation:</em></span></p>" +
                "<ul>" +
                "<li><span style=\"color: #000000;\"><em>limiting access to your personal information to those of our employees who require it to provide services to you;</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>requiring employees to sign confidentiality agreements to protect customer and other confidential information;</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>ensuring that third-party service providers sign confidentiality agreements to maintain the confidentiality of your personal information and not to use it for any unauthorized purposes;</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>personal information collected is retained as long as it is reasonably required for the purposes it was collected;</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>encrypting credit card information on our order forms using secure socket layer (SSL) technology; and</em></span></li>" +
                "<li><span style=\"color: #000000;\"><em>Storing your personal information in secure computer systems which protect it from unauthorized access or use.</em></span></li>" +
                "</ul>" +
                "<p><span style=\"color: #000000;\"><em>No method of transmission over the Internet, or method of electronic storage, is 100% secure. Therefore, while we strive to protect your personal information, we cannot guarantee its absolute security.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>If a password is used to protect your account and personal information, it is your responsibility to keep your password confidential.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Forums &amp; Other Interactive Services</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>Our sites may include discussion forums or other interactive areas or services, including blogs, chat rooms, bulletin boards, message boards, online hosting or storage services, or other areas or services in which you or third parties create, post or store any content, messages, comments, materials or other items on the sites (“Interactive Areas”). If you use an Interactive Area, you should be aware that these areas are open to the public and any personal information you post or provide at registration may be viewable by others. We are not responsible for personal information you submit in connection with the Interactive Areas, nor are we responsible for how others might use that information, including sending you unsolicited messages. Interactive Area postings may be retained indefinitely. If at any time you would like to remove a posting, please email us at info@learnsite.example Keep in mind that removal of a posting from an Interactive Area does not mean that the posting will be deleted from our systems.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Referrals</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>If you choose to use our referral services to tell a friend about our products or services, we will ask you for your friend’s name and email address. We will use that information to send your friend a one-time email inviting him or her to visit the site, review the product or service you have selected and if they choose to join us, to track our referral services. We may use a third-party provider to administer this function, but any such third-party provider may only use the information submitted to facilitate this one-time email.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>If you are the person who was referred (either by email or otherwise, including through our referral program by clicking on a link on a third party site or email) and you choose to join us, your <strong>Northwind Learning</strong> member name and any information you choose to put on your profile page may be viewable to the person that referred you so that they may track their referral services.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Children</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>We do not intend to solicit or collect personal information from anyone under the age of 18 without parental consent. If you are under 18, you shall not use or enter information on this site, including without limitation, any Interactive Areas of the site without parental consent. Please contact Customer Services at info@learnsite.example, to obtain the necessary parental consent forms.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Links</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>We may link to websites, including those of our subsidiaries and third-party content providers that have different privacy policies and practices from those disclosed here. We assume no responsibility for the policies or practices of such linked sites, and encourage you to become acquainted with them prior to use.</em></span></p>" +
                "<p><span style=\"color: #000000;\"><em><strong>Changes to This Privacy Policy</strong></em></span></p>" +
                "<p><span style=\"color: #000000;\"><em>We reserve the right to change the terms of this privacy policy at any time. When we make changes, we will revise the “last updated” date at the top of the policy. If there are material changes to this statement or in how <strong>Northwind Learning </strong>will use your personal information, we will notify you by prominently posting a notice of such changes here or on our home page, or by sending you an email. We encourage you to review this policy whenever you visit one of our sites.</em></span></p>"));
    }


    /**
     * Called by the framework for action bar and options menu selections; the return value tells
     * it whether this method handled the event and further dispatch should stop.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is matched and there is no default case, so any other id falls
        // through to the superclass call at the end.
        switch (item.getItemId()) {
            // android.R.id.home is the platform id the action bar gives its Up/home button,
            // separate from this app's own R ids.
            case android.R.id.home:
                // Up is treated as Back: the default onBackPressed finishes this activity and
                // returns to whatever screen lies beneath it in the task, rather than navigating
                // to a declared parent.
                onBackPressed();
                // Marks the click as consumed so the superclass does not handle it a second time.
                return true;
        }
        // For every other item the superclass decides the result, so any handling defined higher
        // up still applies.
        return super.onOptionsItemSelected(item);
    }
}
