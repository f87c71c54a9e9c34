-- Small working replacement, in PL/pgSQL, of the Informix procedures of the cards database
-- that the transaction loader calls.

-- load_trans: posts the amount of the message to the card's account; refuses with 14 when the
-- card's account is missing and 51 when the funds are short. Returns code, description,
-- charge amount and balance.
create function load_trans(p_serial int, p_flag varchar)
returns table (resp_code varchar, resp_desc varchar, charge_amount numeric, balance numeric) as $$
declare
	msg iso_finance_msgs%rowtype;
	bal numeric;
begin
	select * into msg from iso_finance_msgs where i_serial_no = p_serial;
	select a.balance into bal from card_accounts a where a.card_no = msg.i_002pan and a.account_number = msg.i_102account_id1;
	if not found then
		return query select '14'::varchar, 'Card account not found'::varchar, 0::numeric, null::numeric;
	elsif bal + msg.i_004amttran < 0 then
		return query select '51'::varchar, 'Insufficient funds'::varchar, 0::numeric, bal;
	else
		update card_accounts a set balance = a.balance + msg.i_004amttran
			where a.card_no = msg.i_002pan and a.account_number = msg.i_102account_id1;
		return query select '00'::varchar, 'Approved'::varchar, 0::numeric, bal + msg.i_004amttran;
	end if;
end;
$$ language plpgsql;

-- skip_trans: answers for a transaction whose retrieval reference is already loaded.
create function skip_trans(p_serial int, p_rrn varchar)
returns table (resp_code varchar, resp_desc varchar) as $$
begin
	if exists (select 1 from iso_finance_msgs where i_serial_no = p_serial and i_037retrrefno = p_rrn) then
		return query select '00'::varchar, ('Transaction ' || p_rrn || ' already loaded, skipped')::varchar;
	else
		return query select '14'::varchar, ('Transaction ' || p_rrn || ' not found')::varchar;
	end if;
end;
$$ language plpgsql;
