/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the store's money. Its unpaid invoices: one for each order that
 * was delivered (an order the store confirmed as received is "completed"), due the store's
 * payment term in days after its delivery date and overdue from the day after. Its balance
 * ("saldo") transactions, newest first.
 */
package com.nordenix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class InvoiceRoutes extends Routes {

    InvoiceRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/unpaid_invoices/", this::unpaidInvoices);
        router.get("stores/{store_id}/balance_transactions/", this::balanceTransactions);
    }

    /** {count, count_overdue, results: [InvoiceData]}, oldest order first; not paged. */
    private Reply unpaidInvoices(Request request) {
        State.Store store = store(request);
        List<JsonObject> invoices = new ArrayList<>();
        int overdue = 0;
        for (JsonObject order : store.orders) {
            if (!"completed".equals(Json.string(order, "status"))) continue;
            JsonObject invoice = invoice(store, order);
            if (Json.bool(invoice, "overdue")) overdue++;
            invoices.add(invoice);
        }
        JsonObject json = new JsonObject();
        json.addProperty("count", invoices.size());
        json.addProperty("count_overdue", overdue);
        json.add("results", Json.array(invoices));
        return Reply.ok(json);
    }

    private JsonObject invoice(State.Store store, JsonObject order) {
        LocalDate due = LocalDate.parse(Json.string(order, "delivery_date")).plusDays(store.payment_term);
        LocalDate today = Instant.ofEpochMilli(state.now()).atZone(HomeRoutes.ZONE).toLocalDate();
        double discount = 0;
        String voucherCode = null;
        if (order.has("voucher_applications")) {
            for (JsonElement voucher : order.getAsJsonArray("voucher_applications")) {
                discount += Json.number(voucher.getAsJsonObject(), "discount");
                if (voucherCode == null) voucherCode = Json.string(voucher.getAsJsonObject(), "code");
            }
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_number", "INV/" + Json.string(order, "id"));
        invoice.addProperty("due_date", due.toString());
        invoice.addProperty("overdue", due.isBefore(today));
        invoice.addProperty("unique_price", Json.number(order, "total_price"));
        invoice.addProperty("delivery_fee", Json.number(order, "delivery_fee_value"));
        invoice.addProperty("discount", discount);
        invoice.addProperty("voucher_code", voucherCode);
        invoice.addProperty("store_name", store.name);
        invoice.addProperty("order_id", Json.string(order, "id"));
        invoice.addProperty("status", "unpaid");
        invoice.add("order_lines", order.has("order_lines") ? order.get("order_lines").deepCopy() : Json.array(List.of()));
        return invoice;
    }

    /** [BalanceTransactionData], newest first. */
    private Reply balanceTransactions(Request request) {
        State.Store store = store(request);
        List<JsonObject> transactions = new ArrayList<>();
        for (int i = store.balanceTransactions.size() - 1; i >= 0; i--) {
            JsonObject transaction = store.balanceTransactions.get(i).deepCopy();
            transaction.addProperty("store", store.id);
            transactions.add(transaction);
        }
        return Reply.ok(Json.array(transactions));
    }
}
